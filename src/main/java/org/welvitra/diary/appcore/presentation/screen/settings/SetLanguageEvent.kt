/*
 * Settings event carrying a language code, which may be null.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

data class SetLanguageEvent(val languageCode: String?) : SettingsEvent()
