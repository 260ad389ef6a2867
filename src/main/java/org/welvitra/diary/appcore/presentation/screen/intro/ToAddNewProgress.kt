/*
 * Result carrying which progress list should receive a new blank entry.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.Result

data class ToAddNewProgress(val type: IntroViewState.ProgressType) : Result()
