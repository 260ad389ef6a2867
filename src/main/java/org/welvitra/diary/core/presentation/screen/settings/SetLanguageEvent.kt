/*
 * Settings event carrying a nullable language code string, without the Serializable annotation.
 */
package org.welvitra.diary.core.presentation.screen.settings

data class SetLanguageEvent(val languageCode: String?): SettingsEvent()
