@file:JvmName("RDUISettingsValueKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.settings.UISettingsValue

/**
 * Copies every field one-to-one; only the two times, weekStart, the theme mode and the entry
 * colours are converted. A null colour stays null, with no default put in its place. A new UISettingsValue
 * field is not carried over unless added here too.
 */
fun UISettingsValue.toRD(): RDUISettingsValue {
    return RDUISettingsValue(
        email = email,
        homeAsDefaultTab = homeAsDefaultTab,
        autoTagLocation = autoTagLocation,
        flashBack = flashBack,
        todosOfTheDayNoti = todosOfTheDayNoti,
        dailyReminderNoti = dailyReminderNoti,
        weeklyStatisticsNoti = weeklyStatisticsNoti,
        monthlyStatisticsNoti = monthlyStatisticsNoti,
        dailyReminderTime = dailyReminderTime.toRD(),
        language = language,
        defaultEntryColor = defaultEntryColor?.toRD(),
        defaultEntryColorDark = defaultEntryColorDark?.toRD(),
        weekStart = weekStart.toRD(),
        themeMode = themeMode.toRD(),
        lockScreenEnabled = lockScreenEnabled,
        lockScreenPin = lockScreenPin,
        lockScreenUseFingerPrint = lockScreenUseFingerPrint,
        lockScreenTimeoutMillis = lockScreenTimeoutMillis,
        use24HourFormat = use24HourFormat,
        plannerDayStartTime = plannerDayStartTime.toRD()
    )
}
