/*
 * Use-case result carrying one digit to append to the new PIN.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import component.architecture.UseCaseResult

data class ToAddToNewPin(val digit: Int): UseCaseResult
