/*
 * Serializes an edit-organizer event to JSON and gives its type name, in the form
 * EditOrganizerEventParser.toEvent reads back. Only SaveEvent and DeleteEvent are handled, and any
 * other subtype throws.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editOrganizer.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editOrganizer.EditOrganizerEvent
import org.welvitra.diary.core.presentation.screen.editOrganizer.SaveEvent

public fun EditOrganizerEvent.stringify(): String = when(this) {
    is SaveEvent -> stringify(JSON, SaveEvent.serializer(), this)
    is DeleteEvent -> stringify(JSON, DeleteEvent.serializer(), this)
    else -> {
        throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * The returned strings equal the keys matched in EditOrganizerEventParser.toEvent.
 */
public fun EditOrganizerEvent.getName(): String = when(this) {
    is SaveEvent -> "SaveEvent"
    is DeleteEvent -> "DeleteEvent"
    else -> {
        throw IllegalArgumentException("event is not serializable: $this")
    }
}
