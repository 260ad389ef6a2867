/*
 * Rebuilds a collection-items screen event from a UIEvent: the event name picks the serializer and
 * the params entry jsonString supplies the body.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.collectionItems.CollectionItemsEvent
import org.welvitra.diary.core.presentation.screen.collectionItems.DeleteAllFinishedItemsEvent
import org.welvitra.diary.core.presentation.screen.collectionItems.LoadEvent

object CollectionItemsEventParser {
    fun toEvent(uiEvent: UIEvent): CollectionItemsEvent {
        // Names are compared exactly, case included; each match decodes with the shared JSON
        // configuration and is cast up to the base event type, and an unknown name throws
        // IllegalArgumentException.
        return when (uiEvent.name) {
            "LoadEvent" -> parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as CollectionItemsEvent
            "DeleteAllFinishedItemsEvent" -> parse(JSON, DeleteAllFinishedItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as CollectionItemsEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
