/*
 * Lock screen event for a matched fingerprint, which finishes the view without any digits.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

object FingerPrintMatchedEvent: LockScreenEvent()
