/*
 * Result naming a progress list and the item id whose selection flips.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.Result

data class ToToggleProgress(val type: IntroViewState.ProgressType, val id: String) : Result()
