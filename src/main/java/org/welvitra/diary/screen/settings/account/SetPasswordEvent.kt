/*
 * AccountSettingsEvent carrying a password string; data-class equality compares that password.
 */
package org.welvitra.diary.screen.settings.account

data class SetPasswordEvent(val password: String): AccountSettingsEvent()
