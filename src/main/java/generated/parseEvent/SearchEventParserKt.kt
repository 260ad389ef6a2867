/*
 * Encodes a SearchEvent to JSON and names its subtype, giving exactly what
 * SearchEventParser.toEvent reads: the name picks the serializer and the JSON is decoded by it.
 * Both functions test the same four subtypes, and any other subtype makes either one throw
 * IllegalArgumentException.
 */
@file:JvmName("SearchEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.search.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.search.SearchEvent
import org.welvitra.diary.core.presentation.screen.search.SearchKeyUpdateEvent
import org.welvitra.diary.core.presentation.screen.search.SearchSpecUpdateEvent
import org.welvitra.diary.core.presentation.screen.search.ToggleItemParentEvent

fun SearchEvent.stringify(): String {
	return when(this) {
	is SearchKeyUpdateEvent -> JSON.stringify(SearchKeyUpdateEvent.serializer(), this)
	is LoadMoreEvent -> JSON.stringify(LoadMoreEvent.serializer(), this)
	is SearchSpecUpdateEvent -> JSON.stringify(SearchSpecUpdateEvent.serializer(), this)
	is ToggleItemParentEvent -> JSON.stringify(ToggleItemParentEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
/**
 * The returned names must stay identical to the keys in toEvent, otherwise a stringified event
 * cannot be parsed back.
 */
fun SearchEvent.getName(): String {
	return when(this) {
    	is SearchKeyUpdateEvent -> { "SearchKeyUpdateEvent" }
    	is LoadMoreEvent -> { "LoadMoreEvent" }
    	is SearchSpecUpdateEvent -> { "SearchSpecUpdateEvent" }
    	is ToggleItemParentEvent -> { "ToggleItemParentEvent" }
        else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
