/*
 * Result carrying a FeedbackViewState.Mode; two instances are equal when the modes match.
 */
package org.welvitra.diary.appcore.presentation.feature.feedback

import org.welvitra.diary.appcore.architecture.Result

data class ToSetMode(val mode: FeedbackViewState.Mode) : Result()
