/*
 * Sealed root of lock-PIN events, so the composer's when covers both subclasses without an else.
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

import org.welvitra.diary.appcore.architecture.Event

sealed class SetLockScreenPinEvent: Event()
