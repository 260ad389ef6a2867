/*
 * Maps a UIEvent to an EditTrackerEvent by its name. "SaveEvent" and "DeleteEvent" are decoded
 * from the JSON string under the params key "jsonString", and any other name throws
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editTracker.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editTracker.EditTrackerEvent
import org.welvitra.diary.core.presentation.screen.editTracker.SaveEvent

object EditTrackerEventParser {
  /**
   * The keys must match the strings EditTrackerEvent.getName returns for the same classes.
   */
  fun toEvent(uiEvent: UIEvent): EditTrackerEvent {
    when (uiEvent.name) {
      "SaveEvent" -> return parse(JSON, SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "DeleteEvent" -> return parse(JSON, DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
  }
}
