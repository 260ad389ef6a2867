/*
 * Gives an EditCompletionActionEvent the outgoing form that EditCompletionActionEventParser
 * expects: JSON text from stringify and a type label from getName. LoadEvent is the only subtype
 * handled, and other subtypes throw IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editCompletionAction.EditCompletionActionEvent

fun EditCompletionActionEvent.stringify(): String {

    when (this) {

        is org.welvitra.diary.core.presentation.screen.editCompletionAction.LoadEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.editCompletionAction.LoadEvent>(
            org.welvitra.diary.core.presentation.screen.editCompletionAction.LoadEvent.serializer(),
            this
        )

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Must return the exact case string used by the parser, because that string is the only thing that
 * picks the class on decode.
 */
fun EditCompletionActionEvent.getName(): String {
    when (this) {

        is org.welvitra.diary.core.presentation.screen.editCompletionAction.LoadEvent -> return "LoadEvent"

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
