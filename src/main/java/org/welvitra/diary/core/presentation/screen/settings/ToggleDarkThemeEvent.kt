/*
 * A data-free settings event; as an object, all its uses share one instance.
 */
package org.welvitra.diary.core.presentation.screen.settings

object ToggleDarkThemeEvent : SettingsEvent()
