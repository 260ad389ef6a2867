/*
 * Round-trips timer-session-embeddings events through JSON, with LoadTimerSessionsEvent as the one
 * supported subtype. toEvent selects the serializer from the UIEvent name and parses the
 * "jsonString" parameter. The stringify extension encodes the event, and name supplies the
 * matching key; unmatched names or subtypes throw IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings.LoadTimerSessionsEvent
import org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings.TimerSessionEmbeddingsEvent

public object TimerSessionEmbeddingsEventParser {
    /**
     * The whole payload comes from the single "jsonString" entry of params; no other entry of the
     * map is read.
     */
    public fun toEvent(uiEvent: UIEvent): TimerSessionEmbeddingsEvent = when (uiEvent.name) {
        "LoadTimerSessionsEvent" -> parse(JSON, LoadTimerSessionsEvent.serializer(),
                uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}

/**
 * The three-argument stringify called here is the imported helper, not this extension, so the call
 * does not recurse.
 */
public fun TimerSessionEmbeddingsEvent.stringify(): String = when (this) {
    is LoadTimerSessionsEvent -> stringify(JSON, LoadTimerSessionsEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

public val TimerSessionEmbeddingsEvent.name: String
    get() = when (this) {
        is LoadTimerSessionsEvent -> "LoadTimerSessionsEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
