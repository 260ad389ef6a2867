/*
 * Parses UI events for the simple entity editor into EditEntitySimpleEvent values. "SaveEvent" and
 * "DeleteEvent" are the accepted names, each decoded from the "jsonString" parameter with its own
 * serializer. Anything else throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editEntitySimple.EditEntitySimpleEvent

object EditEntitySimpleEventParser {

    @Suppress("RemoveRedundantQualifierName", "UnnecessaryVariable")
    fun toEvent(uiEvent: UIEvent): EditEntitySimpleEvent {
        // The name string is compared exactly. It selects the editEntitySimple classes only, even
        // though other screens use the same names.
        when (uiEvent.name) {

            "SaveEvent" -> {
                return JSON.parse<org.welvitra.diary.core.presentation.screen.editEntitySimple.SaveEvent>(
                    org.welvitra.diary.core.presentation.screen.editEntitySimple.SaveEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            "DeleteEvent" -> {
                // Delete travels as JSON through the same parameter as save, so both are read with
                // one key and differ only by serializer.
                return JSON.parse<org.welvitra.diary.core.presentation.screen.editEntitySimple.DeleteEvent>(
                    org.welvitra.diary.core.presentation.screen.editEntitySimple.DeleteEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
