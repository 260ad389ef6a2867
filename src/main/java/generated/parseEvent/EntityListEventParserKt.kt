/*
 * Writes a QueryEvent or LoadMoreEvent out as JSON text and as a name that
 * EntityListEventParser.toEvent accepts; both extensions dispatch on the runtime subtype and throw
 * for any other.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.entityList.EntityListEvent
import org.welvitra.diary.core.presentation.screen.entityList.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.entityList.QueryEvent

fun EntityListEvent.stringify(): String {
    return when(this) {
        is QueryEvent -> JSON.stringify(QueryEvent.serializer(), this)
        is LoadMoreEvent -> JSON.stringify(LoadMoreEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}

/**
 * Returned strings must stay exactly equal to the literals in toEvent, or a written event will not
 * parse back.
 */
fun EntityListEvent.getName(): String {
    return when(this) {
        is QueryEvent -> "QueryEvent"
        is LoadMoreEvent -> "LoadMoreEvent"
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}
