/*
 * Use-case result that wraps a complete PIN-flow state to apply.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import component.architecture.UseCaseResult

data class ToUpdateState(val stateData: SetLockScreenPinViewState.StateData): UseCaseResult
