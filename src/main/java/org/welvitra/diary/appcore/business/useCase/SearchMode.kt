/*
 * Each search mode sets two flags: whether detail-item filters apply and whether mood-and-feel
 * filters apply. Only Default and Entries turn on both, and DetailItems turns on neither.
 */
package org.welvitra.diary.appcore.business.useCase

sealed class SearchMode(val detailItemsFilterSupport: Boolean, val moodAndFeelFilterSupport: Boolean) {
    object Default: SearchMode(true, true)

    object Notes: SearchMode(true, false)
    object Tasks: SearchMode(true, false)
    object CalendarSessions: SearchMode(true, false)
    object Habits: SearchMode(true, false)
    object Templates: SearchMode(true, false)
    object DetailItems: SearchMode(false, false)
    object Entries: SearchMode(true, true)
}
