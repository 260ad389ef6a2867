/*
 * Requests a habit query with this key applied to the current spec.
 */
package org.welvitra.diary.appcore.presentation.feature.habitsList

data class SearchEvent(val key: String) : HabitsListEvent()
