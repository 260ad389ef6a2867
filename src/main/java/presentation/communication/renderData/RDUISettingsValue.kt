/*
 * Holds one flat snapshot of the user's settings in render-data form. Flags, strings and numbers
 * are plain values, while times, colors, week start and theme mode use RD types.
 */
package presentation.communication.renderData

/**
 * Only email, language, the two default colors, lockScreenPin and use24HourFormat may be null. The
 * data class gives equals, hashCode and copy over every constructor property.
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

        val plannerDayStartTime: RDLocalTime,

        val hideEmptyAllDayBlock: Boolean
)
