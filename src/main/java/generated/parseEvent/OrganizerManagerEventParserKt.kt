/*
 * Encodes OrganizerManagerEvent subtypes to JSON and reports their names, which are the name and
 * JSON text that OrganizerManagerEventParser.toEvent matches and decodes.
 */
package generated.parseEvent

import kotlinx.serialization.SerializationStrategy
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.organizerManager.LoadEvent
import org.welvitra.diary.core.presentation.screen.organizerManager.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.organizerManager.OrganizerManagerEvent

/**
 * The cast widens each subtype serializer to the base type so JSON.stringify accepts this; any
 * subtype not listed throws.
 */
fun OrganizerManagerEvent.stringify() : String = when(this) {
    is LoadEvent -> JSON.stringify(LoadEvent.serializer() as SerializationStrategy<OrganizerManagerEvent>, this)
    is LoadMoreEvent -> JSON.stringify(LoadMoreEvent.serializer() as SerializationStrategy<OrganizerManagerEvent>, this)
    else -> throw IllegalArgumentException("event is not serializable: " + this)
}

/**
 * The returned strings equal the keys that the parser's when matches.
 */
fun OrganizerManagerEvent.getName() : String = when(this) {
    is LoadEvent -> "LoadEvent"
    is LoadMoreEvent -> "LoadMoreEvent"
    else -> throw IllegalArgumentException("event is not serializable: " + this)
}
