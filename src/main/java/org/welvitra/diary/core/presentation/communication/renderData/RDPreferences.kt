package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Render-side snapshot of Preferences. Both default entry colours are sent, with the theme mode.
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
