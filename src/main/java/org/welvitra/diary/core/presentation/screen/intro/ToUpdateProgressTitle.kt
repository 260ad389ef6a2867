/*
 * Declares a use-case result that carries a progress type, a string id and a title string,
 * compared by value.
 */
package org.welvitra.diary.core.presentation.screen.intro

import component.architecture.UseCaseResult
import presentation.screen.intro.ProgressType

data class ToUpdateProgressTitle(val type: ProgressType, val id: String, val title: String) : UseCaseResult
