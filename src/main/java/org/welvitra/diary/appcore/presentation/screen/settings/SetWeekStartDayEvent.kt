/*
 * Settings event choosing Sunday (true) or another day (false) as the week start.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

data class SetWeekStartDayEvent(val startOnSunday: Boolean) : SettingsEvent()
