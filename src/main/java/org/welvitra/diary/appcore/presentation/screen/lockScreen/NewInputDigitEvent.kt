/*
 * Lock screen event that carries a single digit entered for the PIN.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

data class NewInputDigitEvent(val digit: Int): LockScreenEvent()
