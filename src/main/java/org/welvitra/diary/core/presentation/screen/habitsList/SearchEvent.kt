/*
 * Event carrying the search text for the habits list.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

data class SearchEvent(val key: String) : HabitsListEvent()
