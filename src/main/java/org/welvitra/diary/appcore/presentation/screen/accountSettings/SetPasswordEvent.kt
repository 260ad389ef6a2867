/*
 * Account settings event carrying the password to set as the new one.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

data class SetPasswordEvent(val password: String): AccountSettingsEvent()
