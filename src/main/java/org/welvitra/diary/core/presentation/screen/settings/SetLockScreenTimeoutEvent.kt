/*
 * Settings event carrying the lock screen timeout as a Long millisecond value.
 */
package org.welvitra.diary.core.presentation.screen.settings

data class SetLockScreenTimeoutEvent(val millis: Long): SettingsEvent()
