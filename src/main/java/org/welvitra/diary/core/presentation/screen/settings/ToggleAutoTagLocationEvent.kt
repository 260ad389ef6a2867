/*
 * A singleton settings event with no data, identified by its type alone.
 */
package org.welvitra.diary.core.presentation.screen.settings

object ToggleAutoTagLocationEvent : SettingsEvent()
