/*
 * A settings event carrying the chosen theme mode; @Serializable lets kotlinx.serialization encode
 * and decode it.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable
import serializable.ThemeModeSerializable

@Serializable
data class ToggleThemeModeEvent(val themeMode: ThemeModeSerializable) : SettingsEvent()
