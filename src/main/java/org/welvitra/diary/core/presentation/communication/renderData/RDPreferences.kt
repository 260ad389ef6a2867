package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Render-side snapshot of Preferences. The entry colour here is already the one for the active
 * theme.
 */
data class RDPreferences(
    val weekStart: RDWeekDay,
    val darkTheme: Boolean,
    val defaultEntryColor: RDColor,
    val isDefaultEntryColorDark: Boolean,
    val forceLanguage: String?,
    val guideOverviewDone: Boolean,
    val guideOrganizingDone: Boolean,
    val guideMiddlePhotoDone: Boolean,
    val dailyReminderTime: RDLocalTime,
    val stopAskingNotificationPermission: Boolean
)
