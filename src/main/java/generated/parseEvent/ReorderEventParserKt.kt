/*
 * Gives the JSON form and name of a reorder event. Only UpdateOrderEvent is handled, so
 * QueryEvent, which ReorderEventParser returns, makes both functions throw
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.reorder.ReorderEvent
import org.welvitra.diary.core.presentation.screen.reorder.UpdateOrderEvent

fun ReorderEvent.stringify(): String {
    return when(this) {
        is UpdateOrderEvent -> { JSON.stringify(UpdateOrderEvent.serializer(), this) }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun ReorderEvent.getName(): String {
    return when(this) {
        is UpdateOrderEvent -> "UpdateOrderEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
