/*
 * Decodes UIEvents for the organize screen. Each of the six recognised names selects a serializer,
 * and the JSON text under the jsonString parameter is passed to parse with the shared JSON
 * instance. Unlike the notes list, every event here arrives as JSON, LoadMoreEvent included, so
 * each one has a counterpart in OrganizeEventParserKt.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.organize.AddItemsEvent
import org.welvitra.diary.core.presentation.screen.organize.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.organize.LoadObjectivesAndHabitsEvent
import org.welvitra.diary.core.presentation.screen.organize.OrganizeEvent
import org.welvitra.diary.core.presentation.screen.organize.RemoveItemEvent
import org.welvitra.diary.core.presentation.screen.organize.SearchEvent
import org.welvitra.diary.core.presentation.screen.organize.SetSelectedItemsEvent

object OrganizeEventParser {

	/**
	 * An unrecognised name throws IllegalArgumentException naming the UIEvent. What happens with a
	 * missing or malformed jsonString is up to getStringFromMap and parse, not to this method.
	 */
	fun toEvent(uiEvent: UIEvent): OrganizeEvent {
        return when (uiEvent.name) {
			"SetSelectedItemsEvent" -> parse(JSON, SetSelectedItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RemoveItemEvent" -> parse(JSON, RemoveItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LoadObjectivesAndHabitsEvent" -> parse(JSON, LoadObjectivesAndHabitsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddItemsEvent" -> parse(JSON, AddItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LoadMoreEvent" -> parse(JSON, LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SearchEvent" -> parse(JSON, SearchEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
