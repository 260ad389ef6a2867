/*
 * Decodes UI events for the day-structure editor. The name chooses between LoadEvent and SaveEvent
 * from this screen's package, and the "jsonString" parameter holds the body parsed with that
 * class's serializer. Unrecognised names throw IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editDayStructure.EditDayStructureEvent

object EditDayStructureEventParser {

    @Suppress("RemoveRedundantQualifierName", "UnnecessaryVariable")
    fun toEvent(uiEvent: UIEvent): EditDayStructureEvent {
        // Both names recur in other screens, so the result type here comes from which parser is
        // called, not from the name.
        when (uiEvent.name) {

            "LoadEvent" -> {
                return JSON.parse<org.welvitra.diary.core.presentation.screen.editDayStructure.LoadEvent>(
                    org.welvitra.diary.core.presentation.screen.editDayStructure.LoadEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            "SaveEvent" -> {
                // For example, a UIEvent named "SaveEvent" has its jsonString decoded into
                // editDayStructure.SaveEvent, not the editEntitySimple or editGoal SaveEvent.
                return JSON.parse<org.welvitra.diary.core.presentation.screen.editDayStructure.SaveEvent>(
                    org.welvitra.diary.core.presentation.screen.editDayStructure.SaveEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
