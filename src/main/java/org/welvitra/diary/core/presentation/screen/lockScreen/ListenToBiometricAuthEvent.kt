/*
 * Singleton event that makes the composer start listening for biometric authentication.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object ListenToBiometricAuthEvent: LockScreenEvent()
