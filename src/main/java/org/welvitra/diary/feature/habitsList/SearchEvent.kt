/*
 * Habits-list event that carries a search key as a plain string.
 */
package org.welvitra.diary.feature.habitsList

data class SearchEvent(val key: String): HabitsListEvent() {
}
