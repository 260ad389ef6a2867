/*
 * Maps a UIEvent onto one of four linked subtask rotation events. The UIEvent name is compared
 * with each class name as a literal string. A match selects that class's serializer, which decodes
 * the JSON text held under the "jsonString" parameter. An unknown name throws
 * IllegalArgumentException with the whole UIEvent in its message.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.AddFromCollectionEvent
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.AdvanceToNextSubtaskEvent
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.DismissEvent
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.LinkedSubtaskRotationEvent
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.SwitchToPickedSubtaskEvent

object LinkedSubtaskRotationEventParser {

  /**
   * For example, a UIEvent named "DismissEvent" is decoded with DismissEvent.serializer(). The
   * comparison is exact, so a name with different case, such as "dismissEvent", falls to else.
   */
  fun toEvent(uiEvent: UIEvent): LinkedSubtaskRotationEvent =
    when (uiEvent.name) {
      "AdvanceToNextSubtaskEvent" -> JSON.parse(AdvanceToNextSubtaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "SwitchToPickedSubtaskEvent" -> JSON.parse(SwitchToPickedSubtaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "DismissEvent" -> JSON.parse(DismissEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "AddFromCollectionEvent" -> JSON.parse(AddFromCollectionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
