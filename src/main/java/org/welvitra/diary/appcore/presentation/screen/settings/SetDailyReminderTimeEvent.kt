/*
 * Settings event carrying the LocalTime chosen for the daily reminder.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

import org.welvitra.diary.core.component.LocalTime

data class SetDailyReminderTimeEvent(val localTime: LocalTime) : SettingsEvent()
