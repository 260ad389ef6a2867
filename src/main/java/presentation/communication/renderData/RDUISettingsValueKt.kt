/*
 * Converts a settings screen value into its render-data form, field by field. The JvmName
 * annotation fixes the name of the generated JVM class that holds toRD.
 */
@file:JvmName("RDUISettingsValueKt")

package presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.settings.UISettingsValue

/**
 * Booleans, strings and the timeout are passed across unchanged. Times, week start and theme mode
 * go through their own toRD. The two default entry colors are converted only when non-null, so a
 * null color stays null.
 */
internal fun UISettingsValue.toRD(): RDUISettingsValue =
        RDUISettingsValue(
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
                plannerDayStartTime = plannerDayStartTime.toRD(),
                hideEmptyAllDayBlock = hideEmptyAllDayBlock
        )
