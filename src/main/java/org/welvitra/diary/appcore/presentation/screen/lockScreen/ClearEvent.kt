/*
 * Lock screen event asking to clear the digits entered so far; it is a stateless singleton.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

object ClearEvent: LockScreenEvent()
