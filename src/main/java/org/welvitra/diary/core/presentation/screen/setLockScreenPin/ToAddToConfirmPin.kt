/*
 * Use-case result carrying one digit to append to the PIN confirmation.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import component.architecture.UseCaseResult

data class ToAddToConfirmPin(val digit: Int): UseCaseResult
