/*
 * Lock-PIN event that carries one input digit as an Int.
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

data class NewInputDigitEvent(val digit: Int) : SetLockScreenPinEvent()
