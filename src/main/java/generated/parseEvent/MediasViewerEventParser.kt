/*
 * Turns a UIEvent named UpdateConfigsEvent into that event by parsing the JSON text under
 * jsonString. Every other name throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.mediasViewer.MediasViewerEvent
import org.welvitra.diary.core.presentation.screen.mediasViewer.UpdateConfigsEvent

object MediasViewerEventParser {
    /**
     * With a single real branch, a new event needs a case here and in the matching stringify and
     * getName.
     */
    fun toEvent(uiEvent: UIEvent): MediasViewerEvent = when(uiEvent.name) {
        "UpdateConfigsEvent" -> parse(JSON, UpdateConfigsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
