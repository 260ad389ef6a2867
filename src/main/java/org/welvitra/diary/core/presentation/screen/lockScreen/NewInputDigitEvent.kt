/*
 * Event carrying one digit the user typed on the lock screen.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

data class NewInputDigitEvent(val digit: Int): LockScreenEvent()
