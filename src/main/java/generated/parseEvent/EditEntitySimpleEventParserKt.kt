/*
 * Produces the JSON body and the type name for simple entity editor events, matching what
 * EditEntitySimpleEventParser.toEvent reads. SaveEvent and DeleteEvent are covered, and other
 * subtypes throw IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editEntitySimple.EditEntitySimpleEvent

/**
 * The smart cast in each branch gives the serializer the concrete type. A subtype not listed falls
 * through to the else branch and throws.
 */
fun EditEntitySimpleEvent.stringify(): String {

    when (this) {

        is org.welvitra.diary.core.presentation.screen.editEntitySimple.SaveEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.editEntitySimple.SaveEvent>(
            org.welvitra.diary.core.presentation.screen.editEntitySimple.SaveEvent.serializer(),
            this
        )

        is org.welvitra.diary.core.presentation.screen.editEntitySimple.DeleteEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.editEntitySimple.DeleteEvent>(
            org.welvitra.diary.core.presentation.screen.editEntitySimple.DeleteEvent.serializer(),
            this
        )

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * For example, a DeleteEvent returns "DeleteEvent", the key the parser uses to choose
 * DeleteEvent.serializer() for the body.
 */
fun EditEntitySimpleEvent.getName(): String {
    when (this) {

        is org.welvitra.diary.core.presentation.screen.editEntitySimple.SaveEvent -> return "SaveEvent"

        is org.welvitra.diary.core.presentation.screen.editEntitySimple.DeleteEvent -> return "DeleteEvent"

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
