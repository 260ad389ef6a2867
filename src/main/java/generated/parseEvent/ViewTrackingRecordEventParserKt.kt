/*
 * Pairs with ViewTrackingRecordEventParser. stringify encodes a LoadTrackingRecordEvent to JSON
 * with its serializer, and getName returns "LoadTrackingRecordEvent", the string toEvent needs to
 * parse it back. Other subtypes throw IllegalArgumentException.
 */
@file:JvmName("ViewTrackingRecordEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.viewTrackingRecord.LoadTrackingRecordEvent
import org.welvitra.diary.core.presentation.screen.viewTrackingRecord.ViewTrackingRecordEvent

fun ViewTrackingRecordEvent.stringify(): String {
    return when (this) {
        is LoadTrackingRecordEvent -> stringify(JSON, LoadTrackingRecordEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun ViewTrackingRecordEvent.getName(): String {
    return when (this) {
        is LoadTrackingRecordEvent -> "LoadTrackingRecordEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
