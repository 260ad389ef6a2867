/*
 * Sealed root of the PIN screen's events, so handling them can be exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import org.welvitra.diary.core.component.architecture.Event

sealed class SetLockScreenPinEvent : Event()
