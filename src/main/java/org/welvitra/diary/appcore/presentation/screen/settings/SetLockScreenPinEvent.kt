/*
 * Settings event carrying the lock-screen PIN as a nullable String.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

data class SetLockScreenPinEvent(val pin: String?) : SettingsEvent()
