/*
 * Groups display, notification, reminder, lock-screen and planner preferences in one mutable value
 * type; every property has a default, so a no-argument constructor yields a complete set, and
 * data-class equality allows two snapshots to be compared.
 */
package org.welvitra.diary.core.presentation.screen.settings

import entity.support.ThemeMode
import entity.support.WeekDay
import org.welvitra.diary.appcore.entity.support.Color
import support.LocalTime

/**
 * Nullable fields default to null; use24HourFormat therefore has three states, and
 * lockScreenTimeoutMillis starts at zero.
 */
data class UISettingsValue (
        var email: String? = null,
        var homeAsDefaultTab: Boolean = false,
        var autoTagLocation: Boolean = false,
        var flashBack: Boolean = false,
        var todosOfTheDayNoti: Boolean = false,
        var dailyReminderNoti: Boolean = false,
        var weeklyStatisticsNoti: Boolean = false,
        var monthlyStatisticsNoti: Boolean = false,
        var dailyReminderTime: LocalTime = LocalTime(),
        var language: String? = null,
        var defaultEntryColor: Color? = null,
        var defaultEntryColorDark: Color? = null,
        var weekStart: WeekDay = WeekDay.Monday,
        var themeMode: ThemeMode = ThemeMode.System,
        var lockScreenEnabled: Boolean = false,
        var lockScreenPin: String? = null,
        var lockScreenUseFingerPrint: Boolean = false,
        var lockScreenTimeoutMillis: Long = 0,
        var use24HourFormat: Boolean? = null,
        var plannerDayStartTime: LocalTime = LocalTime(),
        var hideEmptyAllDayBlock: Boolean = false
)
