package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

/**
 * Asks the app state to show the message as an error.
 */
data class ToNotifyError(val message: String) : UseCaseResult
