/*
 * Declares a use-case result that carries one progress type, compared by value as a data class.
 */
package org.welvitra.diary.core.presentation.screen.intro

import component.architecture.UseCaseResult
import presentation.screen.intro.ProgressType

data class ToAddNewProgress(val type: ProgressType) : UseCaseResult
