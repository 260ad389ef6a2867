/*
 * Stores a SearchMode as its index in a fixed list and reads it back by that index.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.business.useCase.SearchMode

/**
 * Serializable form of SearchMode: type is the mode's position in the table below.
 */
@Serializable
data class SearchModeSerializable(val type: Int) {
    /**
     * getOrNull turns a negative or too-large index into IllegalArgumentException.
     */
    fun toSearchMode(): SearchMode = modes.getOrNull(type)
            ?: throw IllegalArgumentException("SearchModeSerializable toSearchMode with type $type")
}

/**
 * The position is the stored code, so entries must keep their order.
 */
private val modes: List<SearchMode>
    get() = listOf(SearchMode.Default, SearchMode.Notes, SearchMode.Tasks, SearchMode.CalendarSessions,
            SearchMode.Habits, SearchMode.Templates, SearchMode.DetailItems, SearchMode.Entries)

fun SearchMode.toSerializable(): SearchModeSerializable = SearchModeSerializable(modes.indexOf(this))
