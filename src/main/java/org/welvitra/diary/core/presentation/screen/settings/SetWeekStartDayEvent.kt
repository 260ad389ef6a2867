/*
 * Serializable settings event carrying the chosen first day of the week.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable
import serializable.WeekDaySerializable

@Serializable
data class SetWeekStartDayEvent(val weekStart: WeekDaySerializable) : SettingsEvent()
