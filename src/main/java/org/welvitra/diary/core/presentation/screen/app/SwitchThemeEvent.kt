/*
 * Serializable AppEvent subclass whose only payload is a ThemeModeSerializable value named
 * themeMode.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable
import serializable.ThemeModeSerializable

@Serializable
data class SwitchThemeEvent(val themeMode: ThemeModeSerializable) : AppEvent()
