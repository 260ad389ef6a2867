/*
 * Read-only view of the user's settings, covering reminders, display, statistics, premium and ad
 * state.
 */
package org.welvitra.diary.appcore.component

interface Preference {
    val dailyReminder: Boolean
    /**
     * The time of day for the reminder enabled by dailyReminder.
     */
    val dailyReminderTime: LocalTime
    val hideTodosWhenEmpty: Boolean
    val todosOfTheDay: Boolean
    val showRecentPhotos: Boolean
    val darkMode: Boolean
    val weekStartSunday: Boolean
    val defaultEntryBackground: Int
    val favoriteColors: List<Int>
    val isPremium: Boolean
    val flashback: Boolean
    val canDisplayAd: Boolean
    val weeklyStatistics: Boolean
    val monthlyStatistics: Boolean
}
