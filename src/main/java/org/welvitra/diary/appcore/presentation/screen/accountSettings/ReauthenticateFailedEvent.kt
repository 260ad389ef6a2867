/*
 * Payload-free account settings event reporting that reauthentication did not succeed.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

object ReauthenticateFailedEvent: AccountSettingsEvent()
