/*
 * Payload-free account settings event asking for stored preferences to be loaded.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

object LoadPreferencesEvent: AccountSettingsEvent()
