/*
 * Data-free account-settings event, one shared singleton instance.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

object LoadPreferencesEvent : AccountSettingsEvent()
