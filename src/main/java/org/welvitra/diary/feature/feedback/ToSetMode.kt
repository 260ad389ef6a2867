/*
 * Result carrying a FeedbackViewState.Mode; as a data class it compares by mode.
 */
package org.welvitra.diary.feature.feedback

import org.welvitra.diary.base.architecture.Result

data class ToSetMode(val mode: FeedbackViewState.Mode) : Result()
