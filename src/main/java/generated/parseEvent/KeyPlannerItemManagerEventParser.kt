/*
 * Rebuilds a key planner item manager event from a UIEvent. The event's name picks the concrete
 * class, and that class's serializer decodes the JSON text stored under the "jsonString"
 * parameter. Any name other than "LoadEvent" or "LoadMoreEvent" throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.keyPlannerItemManager.KeyPlannerItemManagerEvent
import org.welvitra.diary.core.presentation.screen.keyPlannerItemManager.LoadEvent
import org.welvitra.diary.core.presentation.screen.keyPlannerItemManager.LoadMoreEvent

object KeyPlannerItemManagerEventParser {

  /**
   * LoadEvent here is the keyPlannerItemManager class from the imports, not the KPIs panel class
   * of the same name.
   */
  fun toEvent(uiEvent: UIEvent): KeyPlannerItemManagerEvent =
    when (uiEvent.name) {
      "LoadEvent" -> JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "LoadMoreEvent" -> JSON.parse(LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
