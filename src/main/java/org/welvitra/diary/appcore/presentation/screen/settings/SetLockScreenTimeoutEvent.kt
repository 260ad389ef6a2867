/*
 * Settings event carrying the lock-screen timeout in milliseconds, as a Long.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

data class SetLockScreenTimeoutEvent(val millis: Long) : SettingsEvent()
