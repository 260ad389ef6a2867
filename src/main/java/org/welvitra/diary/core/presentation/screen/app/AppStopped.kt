package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

/**
 * The platform view went away; the reason is kept in the app state.
 */
data class AppStopped(val reason: String) : UseCaseResult
