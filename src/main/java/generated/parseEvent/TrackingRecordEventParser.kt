/*
 * Handles tracking-record events, LoadEvent and DeleteEvent, between UIEvent and JSON. toEvent
 * maps the event name to a serializer and parses the "jsonString" parameter. stringify and name
 * reverse this per subtype, and unmatched input raises IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.trackingRecord.DeleteEvent
import org.welvitra.diary.core.presentation.screen.trackingRecord.LoadEvent
import org.welvitra.diary.core.presentation.screen.trackingRecord.TrackingRecordEvent

public object TrackingRecordEventParser {
    /**
     * "DeleteEvent" is the same string that the tracker parser accepts, so the name alone does not
     * tell which screen an event belongs to; the parser object the caller uses decides the class
     * that is built.
     */
    public fun toEvent(uiEvent: UIEvent): TrackingRecordEvent = when (uiEvent.name) {
        "LoadEvent" -> parse(JSON, LoadEvent.serializer(),
                uiEvent.params.getStringFromMap("jsonString"))
        "DeleteEvent" -> parse(JSON, DeleteEvent.serializer(),
                uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}

/**
 * Both branches share the JSON instance that toEvent decodes with, so output from here parses back
 * through the matching toEvent branch.
 */
public fun TrackingRecordEvent.stringify(): String = when (this) {
    is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
    is DeleteEvent -> stringify(JSON, DeleteEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

public val TrackingRecordEvent.name: String
    get() = when (this) {
        is LoadEvent -> "LoadEvent"
        is DeleteEvent -> "DeleteEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
