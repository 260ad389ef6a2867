/*
 * Encodes EditTrackingRecordEvent subtypes for the trip back through
 * EditTrackingRecordEventParser.toEvent: stringify picks the serializer by runtime type, and
 * getName picks the literal toEvent matches. The three subtypes listed here are the same three
 * that toEvent decodes, so every event built by toEvent can be written out again.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.AddedOrganizersEvent
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.EditTrackingRecordEvent
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.SaveEvent

fun EditTrackingRecordEvent.stringify(): String {
    return when(this) {
        is SaveEvent -> JSON.stringify(SaveEvent.serializer(), this)
        is DeleteEvent -> JSON.stringify(DeleteEvent.serializer(), this)
        is AddedOrganizersEvent -> JSON.stringify(AddedOrganizersEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}

/**
 * Any subtype outside these three throws.
 */
fun EditTrackingRecordEvent.getName(): String {
    return when(this) {
        is SaveEvent -> "SaveEvent"
        is DeleteEvent -> "DeleteEvent"
        is AddedOrganizersEvent -> "AddedOrganizersEvent"
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}
