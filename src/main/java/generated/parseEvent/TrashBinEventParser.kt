/*
 * Turns a UIEvent into a typed TrashBinEvent. It matches the event's name against four class
 * names, then parses the JSON text in the "jsonString" param with that class's serializer. The
 * names accepted here are the same strings that getName in TrashBinEventParserKt returns.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.trashBin.EmptyTrashEvent
import org.welvitra.diary.core.presentation.screen.trashBin.LoadTrashItemsEvent
import org.welvitra.diary.core.presentation.screen.trashBin.PermanentDeleteTrashItemEvent
import org.welvitra.diary.core.presentation.screen.trashBin.RestoreTrashItemEvent
import org.welvitra.diary.core.presentation.screen.trashBin.TrashBinEvent

object TrashBinEventParser {
    fun toEvent(uiEvent: UIEvent): TrashBinEvent {
        // The names are exact, distinct strings, so branch order does not matter. An unknown or
        // misspelt name, or one that belongs to another screen such as "LoadEvent", throws
        // IllegalArgumentException with the whole UIEvent in its message.
        when (uiEvent.name) {
            "EmptyTrashEvent" -> return parse(JSON, EmptyTrashEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "PermanentDeleteTrashItemEvent" -> return parse(JSON, PermanentDeleteTrashItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "RestoreTrashItemEvent" -> return parse(JSON, RestoreTrashItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LoadTrashItemsEvent" -> return parse(JSON, LoadTrashItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
