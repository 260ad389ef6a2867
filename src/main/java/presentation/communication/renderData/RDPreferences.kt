/*
 * Immutable render-layer snapshot of the user's settings, built from core Preferences by toRD,
 * with times, colours, week start and theme held as RD types.
 */
package presentation.communication.renderData

/**
 * The two colours, forceLanguage and use24HourFormat are null exactly when the matching
 * Preferences values are null, because toRD passes them through without defaults.
 */
data class RDPreferences(
        val weekStart: RDWeekDay,
        val themeMode: RDThemeMode,
        val defaultEntryColorLight: RDColor?,
        val defaultEntryColorDark: RDColor?,
        val forceLanguage: String?,
        val guideOverviewDone: Boolean,
        val guideOrganizingDone: Boolean,
        val guideMiddlePhotoDone: Boolean,
        val dailyReminderTime: RDLocalTime,
        val stopAskingNotificationPermission: Boolean,
        val use24HourFormat: Boolean?,
        val plannerDayStartingTime: RDLocalTime,
        val appleCalendars: Boolean,
        val whiteboardAdaptiveExplanationShown: Boolean,
        val hideEmptyAllDayBlock: Boolean
)
