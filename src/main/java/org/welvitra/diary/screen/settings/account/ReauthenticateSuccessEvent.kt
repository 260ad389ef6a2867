/*
 * A single shared AccountSettingsEvent with no payload, signalling successful reauthentication.
 */
package org.welvitra.diary.screen.settings.account

object ReauthenticateSuccessEvent: AccountSettingsEvent()
