/*
 * Converts the presentation-layer settings value into render data. Plain fields are copied
 * unchanged, while the reminder time and both entry colours go through their own toRD()
 * converters. JvmName fixes the generated class name that Java callers see.
 */
@file:JvmName("RDUISettingsValueKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.settings.UISettingsValue

fun UISettingsValue.toRD(): RDUISettingsValue {
    // Named arguments make argument order irrelevant, so weekly and monthly flags listed out of
    // declaration order still reach the right fields; a null colour stays null through the safe
    // call.
    return RDUISettingsValue(
            email = email,
            planningTabAsDefault = planningTabAsDefault,
            showRecentPhotos = showRecentPhotos,
            autoTagLocation = autoTagLocation,
            flashBack = flashBack,
            todosOfTheDayNoti = todosOfTheDayNoti, dailyReminderNoti = dailyReminderNoti,
            monthlyStatisticsNoti = monthlyStatisticsNoti,
            weeklyStatisticsNoti = weeklyStatisticsNoti,
            dailyReminderTime = dailyReminderTime.toRD(),
            language = language,
            defaultEntryColor = defaultEntryColor?.toRD(),
            defaultEntryColorDark = defaultEntryColorDark?.toRD(),
            weekStartSunday = weekStartSunday,
            darkTheme = darkTheme,
            lockScreenEnabled = lockScreenEnabled,
            lockScreenPin = lockScreenPin,
            lockScreenUseFingerPrint = lockScreenUseFingerPrint,
            lockScreenTimeoutMillis = lockScreenTimeoutMillis
    )
}
