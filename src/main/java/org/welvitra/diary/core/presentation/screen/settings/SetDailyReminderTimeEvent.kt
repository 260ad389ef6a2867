/*
 * A serializable settings event that carries the time chosen for the daily reminder.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable
import serializable.LocalTimeSerializable

@Serializable
data class SetDailyReminderTimeEvent(val localTime: LocalTimeSerializable): SettingsEvent()
