/*
 * Converts a Preferences value into the flat RDPreferences snapshot handed to the render layer.
 * Each field is read through an extension property imported from the component package. The week
 * day, theme mode, colours and times go through their own toRD conversions, while flags and the
 * language string are copied as they are. Every call builds a fresh snapshot from the current
 * Preferences.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.appleCalendars
import org.welvitra.diary.core.component.dailyReminderTime
import org.welvitra.diary.core.component.defaultEntryColor
import org.welvitra.diary.core.component.defaultEntryColorDark
import org.welvitra.diary.core.component.guideMiddlePhotoDone
import org.welvitra.diary.core.component.guideOrganizingDone
import org.welvitra.diary.core.component.guideOverviewDone
import org.welvitra.diary.core.component.hideEmptyAllDayBlock
import org.welvitra.diary.core.component.language
import org.welvitra.diary.core.component.plannerDayStartTime
import org.welvitra.diary.core.component.stopAskingNotificationPermission
import org.welvitra.diary.core.component.themeMode
import org.welvitra.diary.core.component.use24HourFormat
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.component.whiteboardAdaptiveExplanationShown

/**
 * Colours use safe calls, so an unset light or dark colour stays null, and use24HourFormat stays
 * nullable. defaultEntryColor fills defaultEntryColorLight, and plannerDayStartTime fills
 * plannerDayStartingTime.
 */
fun Preferences.toRD() = RDPreferences(
        weekStart = weekStart.toRD(),
        themeMode = themeMode.toRD(),
        defaultEntryColorLight = defaultEntryColor?.toRD(),
        defaultEntryColorDark = defaultEntryColorDark?.toRD(),
        forceLanguage = language,
        guideOverviewDone = guideOverviewDone,
        guideOrganizingDone = guideOrganizingDone,
        guideMiddlePhotoDone = guideMiddlePhotoDone,
        dailyReminderTime = dailyReminderTime.toRD(),
        stopAskingNotificationPermission = stopAskingNotificationPermission,
        use24HourFormat = use24HourFormat,
        plannerDayStartingTime = plannerDayStartTime.toRD(),
        appleCalendars = appleCalendars,
        whiteboardAdaptiveExplanationShown = whiteboardAdaptiveExplanationShown,
        hideEmptyAllDayBlock = hideEmptyAllDayBlock
)
