/*
 * Produces the name and JSON form of an EditUserActionEvent, which match the name
 * EditUserActionEventParser dispatches on and the format it decodes.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editUserAction.EditUserActionEvent
import org.welvitra.diary.core.presentation.screen.editUserAction.LoadEvent

fun EditUserActionEvent.getName(): String {
    // Both functions accept only LoadEvent; any other subtype throws IllegalArgumentException at
    // runtime instead of failing to compile.
    return when (this) {
        is LoadEvent -> "LoadEvent"

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
fun EditUserActionEvent.stringify(): String {
    return when (this) {
        is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
