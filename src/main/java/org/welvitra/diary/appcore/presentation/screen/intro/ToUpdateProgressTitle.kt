/*
 * Result carrying the progress list, item id and new title to apply.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateProgressTitle(val type: IntroViewState.ProgressType, val id: String, val title: String): Result()
