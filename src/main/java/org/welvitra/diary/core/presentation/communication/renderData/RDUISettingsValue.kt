/*
 * Holds the settings as plain immutable values, filled one-to-one by UISettingsValue.toRD(); only
 * the two times, week start, theme mode and entry colours use RD types.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Generated equals and copy cover all twenty fields; email, language, both colours, the PIN and
 * use24HourFormat may be null.
 */
data class RDUISettingsValue(
    val email: String?,
    val homeAsDefaultTab: Boolean,
    val autoTagLocation: Boolean,
    val flashBack: Boolean,
    val todosOfTheDayNoti: Boolean,
    val dailyReminderNoti: Boolean,
    val weeklyStatisticsNoti: Boolean,
    val monthlyStatisticsNoti: Boolean,
    val dailyReminderTime: RDLocalTime,
    val language: String?,
    val defaultEntryColor: RDColor?,
    val defaultEntryColorDark: RDColor?,
    val weekStart: RDWeekDay,
    val themeMode: RDThemeMode,
    val lockScreenEnabled: Boolean,
    val lockScreenPin: String?,
    val lockScreenUseFingerPrint: Boolean,
    val lockScreenTimeoutMillis: Long,
    val use24HourFormat: Boolean?,
    val plannerDayStartTime: RDLocalTime
)
