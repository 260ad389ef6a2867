/*
 * Writes an entityMetadata LoadEvent out as JSON text and the name "LoadEvent", the reverse of
 * EntityMetadataEventParser.toEvent; any other EntityMetadataEvent subtype throws in both
 * extensions.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.entityMetadata.EntityMetadataEvent
import org.welvitra.diary.core.presentation.screen.entityMetadata.LoadEvent

fun EntityMetadataEvent.stringify(): String {
    return when(this) {
        is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}

fun EntityMetadataEvent.getName(): String {
    return when(this) {
        is LoadEvent -> "LoadEvent"
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}
