/*
 * Plain value holder for user settings passed to the render layer: account email, tab and photo
 * preferences, notification toggles, reminder time, language, entry colours, week start, theme and
 * lock screen options.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Being a data class, it compares by value and offers copy(); nullable fields may be absent, while
 * the Booleans and the timeout are always set.
 */
data class RDUISettingsValue(
        val email: String?,
        val planningTabAsDefault: Boolean,
        val showRecentPhotos: Boolean,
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
        val weekStartSunday: Boolean,
        val darkTheme: Boolean,
        val lockScreenEnabled: Boolean,
        val lockScreenPin: String?,
        val lockScreenUseFingerPrint: Boolean,
        val lockScreenTimeoutMillis: Long,
) {
}
