/*
 * Singleton event that makes the composer reset the current lock state.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

object ClearEvent: LockScreenEvent()
