package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.ColorUtils
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.dailyReminderTime
import org.welvitra.diary.core.component.darkMode
import org.welvitra.diary.core.component.defaultEntryColor
import org.welvitra.diary.core.component.defaultEntryColorDark
import org.welvitra.diary.core.component.guideMiddlePhotoDone
import org.welvitra.diary.core.component.guideOrganizingDone
import org.welvitra.diary.core.component.guideOverviewDone
import org.welvitra.diary.core.component.language
import org.welvitra.diary.core.component.stopAskingNotificationPermission
import org.welvitra.diary.core.component.weekStart

/**
 * The default entry colour is picked by darkMode, so the UI gets one colour instead of both.
 */
fun Preferences.toRD(): RDPreferences {
    // isDefaultEntryColorDark repeats the same darkMode choice. If one selection changes without
    // the other, the darkness flag will not match the colour sent.
    return RDPreferences(
        weekStart = weekStart.toRD(),
        darkTheme = darkMode,
        defaultEntryColor = (if (darkMode) defaultEntryColorDark else defaultEntryColor).toRD(),
        isDefaultEntryColorDark = ColorUtils.isDark(if (darkMode) defaultEntryColorDark else defaultEntryColor),
        forceLanguage = language,
        guideOverviewDone = this.guideOverviewDone,
        guideOrganizingDone = this.guideOrganizingDone,
        guideMiddlePhotoDone = this.guideMiddlePhotoDone,
        dailyReminderTime = this.dailyReminderTime.toRD(),
        stopAskingNotificationPermission = this.stopAskingNotificationPermission
    )
}
