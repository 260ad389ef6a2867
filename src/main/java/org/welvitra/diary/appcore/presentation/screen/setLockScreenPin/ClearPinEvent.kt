/*
 * Singleton lock-PIN event that triggers clearPin on the current state data.
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

object ClearPinEvent: SetLockScreenPinEvent()
