/*
 * A data-free, serializable settings event; being an object, it has one instance.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable

@Serializable
object ToggleWidgetDarkThemeEvent : SettingsEvent()
