/*
 * Use-case result carrying the next PIN state for the lock screen.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import component.architecture.UseCaseResult

data class ToUpdateState(val state: LockScreenViewState.State) : UseCaseResult
