/*
 * Event carrying one entered digit for the PIN screen.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

data class NewInputDigitEvent(val digit: Int) : SetLockScreenPinEvent()
