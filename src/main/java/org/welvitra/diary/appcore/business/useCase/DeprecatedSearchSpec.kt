/*
 * Describes a search request; the default values leave every filter unset and cap results at 20.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Organizer
import entity.support.Item
import entity.support.mood.Mood

data class DeprecatedSearchSpec(
    val mode: SearchMode = SearchMode.Default,
    val searchKey: String = "",
    val detailItems: List<Item<Organizer>> = emptyList(),
    val mood: Mood? = null,
    val feel: String? = null,
    val limit: Long = 20L
) {
    val hasMoodOrFeel: Boolean get() = mood != null || feel != null
    /**
     * Whitespace-only keys count as empty; mode and limit are ignored.
     */
    fun isBlank() = searchKey.isBlank() && detailItems.isEmpty() && mood == null && feel == null
}
