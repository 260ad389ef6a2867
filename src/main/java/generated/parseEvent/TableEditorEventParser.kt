/*
 * Converts table-editor events between their UIEvent form and JSON text. toEvent picks a
 * serializer by the event name and decodes the "jsonString" parameter, while the stringify
 * extension and the name property give the reverse pair for a SaveEvent. SaveEvent is the only
 * case handled; any other name or subtype raises IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.tableEditor.SaveEvent
import org.welvitra.diary.core.presentation.screen.tableEditor.TableEditorEvent

public object TableEditorEventParser {
    /**
     * Matching is exact and case-sensitive, so a name such as "saveEvent" falls through to the
     * else branch and throws.
     */
    public fun toEvent(uiEvent: UIEvent): TableEditorEvent = when (uiEvent.name) {
        "SaveEvent" -> parse(JSON, SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}

public fun TableEditorEvent.stringify(): String = when (this) {
    is SaveEvent -> stringify(JSON, SaveEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

public val TableEditorEvent.name: String
    get() = when (this) {
        is SaveEvent -> "SaveEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
