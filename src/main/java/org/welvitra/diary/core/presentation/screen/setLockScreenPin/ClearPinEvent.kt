/*
 * Singleton event asking the PIN screen to clear the entered PIN.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

object ClearPinEvent : SetLockScreenPinEvent()
