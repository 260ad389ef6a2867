/*
 * Sealed root of every event the lock screen coordinator handles.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import org.welvitra.diary.core.component.architecture.Event

sealed class LockScreenEvent: Event()
