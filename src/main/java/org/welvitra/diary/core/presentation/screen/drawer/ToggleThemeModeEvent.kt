/*
 * A drawer event whose only payload is a theme mode value.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import kotlinx.serialization.Serializable
import serializable.ThemeModeSerializable

/**
 * kotlinx.serialization needs the ThemeModeSerializable field to be serializable too.
 */
@Serializable
data class ToggleThemeModeEvent(val themeMode: ThemeModeSerializable): DrawerEvent()
