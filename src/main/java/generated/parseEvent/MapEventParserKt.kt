/*
 * Encodes both map events to JSON and names them with the same strings that MapEventParser.toEvent
 * matches, using the same serializers. Any other MapEvent subtype throws.
 */
@file:JvmName("MapEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.map.MapEvent
import org.welvitra.diary.core.presentation.screen.map.QueryEvent
import org.welvitra.diary.core.presentation.screen.map.SearchExistingPlacesEvent

fun MapEvent.stringify(): String = when(this) {
    is QueryEvent -> stringify(JSON, QueryEvent.serializer(), this)
    is SearchExistingPlacesEvent -> stringify(JSON, SearchExistingPlacesEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * The returned name is only unique among map events, since MediasEvent.getName also yields
 * "QueryEvent".
 */
fun MapEvent.getName() = when(this) {
    is QueryEvent -> "QueryEvent"
    is SearchExistingPlacesEvent -> "SearchExistingPlacesEvent"
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
