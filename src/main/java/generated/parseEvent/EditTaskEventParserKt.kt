/*
 * Gives each EditTaskEvent its JSON text and the name that EditTaskEventParser.toEvent matches, so
 * the pair decodes back to the same subtype.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editTask.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editTask.EditTaskEvent
import org.welvitra.diary.core.presentation.screen.editTask.SaveEvent

fun EditTaskEvent.stringify(): String {
    return when(this) {
        is SaveEvent -> JSON.stringify(SaveEvent.serializer(), this)
        is DeleteEvent -> JSON.stringify(DeleteEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}

/**
 * Returns the exact literal toEvent switches on; any other subtype throws here just as in
 * stringify.
 */
fun EditTaskEvent.getName(): String {
    return when(this) {
        is SaveEvent -> "SaveEvent"
        is DeleteEvent -> "DeleteEvent"
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}
