/*
 * Internal decoder that maps the two ObjectivePlannerInfo event names to their serializers and
 * parses the JSON text under the jsonString parameter. Any other name throws
 * IllegalArgumentException carrying the UIEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.objectivePlannerInfo.LoadDateSchedulersEvent
import org.welvitra.diary.core.presentation.screen.objectivePlannerInfo.LoadEvent
import org.welvitra.diary.core.presentation.screen.objectivePlannerInfo.ObjectivePlannerInfoEvent

internal object ObjectivePlannerInfoEventParser {

	/**
	 * LoadEvent here is the objectivePlannerInfo class, separate from the organizerContentInfo
	 * LoadEvent with the same simple name.
	 */
	fun toEvent(uiEvent: UIEvent): ObjectivePlannerInfoEvent {
        return when (uiEvent.name) {
			"LoadEvent" -> parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LoadDateSchedulersEvent" -> parse(JSON, LoadDateSchedulersEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
