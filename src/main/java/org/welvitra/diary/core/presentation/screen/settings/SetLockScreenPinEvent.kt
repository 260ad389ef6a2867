/*
 * Settings event carrying a nullable lock screen PIN as a plain string.
 */
package org.welvitra.diary.core.presentation.screen.settings

data class SetLockScreenPinEvent(val pin: String?): SettingsEvent()
