/*
 * Sealed root of lock screen events, which lets the when in LockScreenEventComposer cover every
 * case without an else branch.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

import org.welvitra.diary.appcore.architecture.Event

sealed class LockScreenEvent: Event()
