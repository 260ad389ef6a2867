/*
 * Encodes OrganizeEvent values to JSON and names them for the trip back through
 * OrganizeEventParser.toEvent. The six type checks match the six names that parser accepts, so
 * every event the parser can produce can also be stringified and named here.
 */
@file:JvmName("OrganizeEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.organize.AddItemsEvent
import org.welvitra.diary.core.presentation.screen.organize.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.organize.LoadObjectivesAndHabitsEvent
import org.welvitra.diary.core.presentation.screen.organize.OrganizeEvent
import org.welvitra.diary.core.presentation.screen.organize.RemoveItemEvent
import org.welvitra.diary.core.presentation.screen.organize.SearchEvent
import org.welvitra.diary.core.presentation.screen.organize.SetSelectedItemsEvent

/**
 * Dispatch is by runtime type, and a subtype outside these six reaches else and throws
 * IllegalArgumentException.
 */
fun OrganizeEvent.stringify(): String {
    return when (this) {
		is AddItemsEvent -> stringify(JSON, AddItemsEvent.serializer(), this)
		is RemoveItemEvent -> stringify(JSON, RemoveItemEvent.serializer(), this)
		is SetSelectedItemsEvent -> stringify(JSON, SetSelectedItemsEvent.serializer(), this)
		is SearchEvent -> stringify(JSON, SearchEvent.serializer(), this)
		is LoadMoreEvent -> stringify(JSON, LoadMoreEvent.serializer(), this)
		is LoadObjectivesAndHabitsEvent -> stringify(JSON, LoadObjectivesAndHabitsEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * The returned strings equal the toEvent keys. For example, a SearchEvent yields "SearchEvent",
 * which the parser maps back to SearchEvent.serializer().
 */
val OrganizeEvent.name: String get() {
  return when (this) {
	  is AddItemsEvent -> "AddItemsEvent"
	  is RemoveItemEvent -> "RemoveItemEvent"
	  is SetSelectedItemsEvent -> "SetSelectedItemsEvent"
	  is SearchEvent -> "SearchEvent"
	  is LoadMoreEvent -> "LoadMoreEvent"
	  is LoadObjectivesAndHabitsEvent -> "LoadObjectivesAndHabitsEvent"
	  else -> throw IllegalArgumentException("event is not serializable: $this")
  }
}
