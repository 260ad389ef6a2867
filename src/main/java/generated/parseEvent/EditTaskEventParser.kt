/*
 * Turns a UIEvent into an editTask SaveEvent or DeleteEvent by name, decoding the "jsonString"
 * param with that class's serializer, and throws for any other name. Other parsers in this package
 * accept the same two names, so the parser chosen, not the name, decides which screen's event is
 * built.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editTask.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editTask.EditTaskEvent
import org.welvitra.diary.core.presentation.screen.editTask.SaveEvent

object EditTaskEventParser {
    fun toEvent(uiEvent: UIEvent): EditTaskEvent {
        when(uiEvent.name) {
            "SaveEvent" -> return JSON.parse(SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteEvent" -> return JSON.parse(DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        }
        throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
