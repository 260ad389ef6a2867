/*
 * Handles the outbound side for TrashBinEvent. stringify encodes an event to JSON with the
 * serializer of its concrete class, and getName gives the name that TrashBinEventParser.toEvent
 * dispatches on. The JvmName annotation fixes the name of the JVM class that holds these top-level
 * functions.
 */
@file:JvmName("TrashBinEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.trashBin.EmptyTrashEvent
import org.welvitra.diary.core.presentation.screen.trashBin.LoadTrashItemsEvent
import org.welvitra.diary.core.presentation.screen.trashBin.PermanentDeleteTrashItemEvent
import org.welvitra.diary.core.presentation.screen.trashBin.RestoreTrashItemEvent
import org.welvitra.diary.core.presentation.screen.trashBin.TrashBinEvent

fun TrashBinEvent.stringify(): String {
    // The is-checks pick the concrete subclass so that its own serializer is used, and any other
    // TrashBinEvent subtype throws IllegalArgumentException.
    return when (this) {
        is LoadTrashItemsEvent -> stringify(JSON, LoadTrashItemsEvent.serializer(), this)
        is RestoreTrashItemEvent -> stringify(JSON, RestoreTrashItemEvent.serializer(), this)
        is PermanentDeleteTrashItemEvent -> stringify(JSON, PermanentDeleteTrashItemEvent.serializer(), this)
        is EmptyTrashEvent -> stringify(JSON, EmptyTrashEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun TrashBinEvent.getName(): String {
    // Each string must equal the toEvent branch for the same class. For example, a
    // RestoreTrashItemEvent yields "RestoreTrashItemEvent", which toEvent parses back with
    // RestoreTrashItemEvent.serializer().
    return when (this) {
        is LoadTrashItemsEvent -> "LoadTrashItemsEvent"
        is RestoreTrashItemEvent -> "RestoreTrashItemEvent"
        is PermanentDeleteTrashItemEvent -> "PermanentDeleteTrashItemEvent"
        is EmptyTrashEvent -> "EmptyTrashEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
