/*
 * Declares a use-case result naming a progress type and a string id, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.intro

import component.architecture.UseCaseResult
import presentation.screen.intro.ProgressType

data class ToToggleProgress(val type: ProgressType, val id: String) : UseCaseResult
