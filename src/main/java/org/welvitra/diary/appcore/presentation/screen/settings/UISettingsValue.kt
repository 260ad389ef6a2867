/*
 * Holds every value the settings screen shows in one mutable record, with a default for each
 * property so it can be built with no arguments and filled in later.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.LocalTime

/**
 * As a data class, equals and hashCode compare all nineteen properties, and copy is shallow:
 * reassigning a field on a copy leaves the original alone, but both still share objects such as
 * dailyReminderTime.
 */
data class UISettingsValue(
        var email: String? = null,
        var planningTabAsDefault: Boolean = false,
        var showRecentPhotos: Boolean = false,
        var autoTagLocation: Boolean = false,
        var flashBack: Boolean = false,
        var todosOfTheDayNoti: Boolean = false,
        var dailyReminderNoti: Boolean = false,
        var weeklyStatisticsNoti: Boolean = false,
        var monthlyStatisticsNoti: Boolean = false,
        var dailyReminderTime: LocalTime = LocalTime(),
        var language: String? = null,
        var defaultEntryColor: Color? = null,
        var defaultEntryColorDark: Color? = null,
        var weekStartSunday: Boolean = false,
        var darkTheme: Boolean = false,
        var lockScreenEnabled: Boolean = false,
        var lockScreenPin: String? = null,
        var lockScreenUseFingerPrint: Boolean = false,
        var lockScreenTimeoutMillis: Long = 0
)
