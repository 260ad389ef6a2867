/*
 * Handles the reverse direction for ViewEntityEvent. stringify encodes a ReplaceEvent to JSON, and
 * getName returns "ReplaceEvent", the key that ViewEntityEventParser.toEvent expects. Both
 * functions throw IllegalArgumentException for other subtypes.
 */
@file:JvmName("ViewEntityEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.viewEntity.ReplaceEvent
import org.welvitra.diary.core.presentation.screen.viewEntity.ViewEntityEvent

fun ViewEntityEvent.stringify(): String {
    return when (this) {
        is ReplaceEvent -> stringify(JSON, ReplaceEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun ViewEntityEvent.getName(): String {
    return when (this) {
        is ReplaceEvent -> "ReplaceEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
