/*
 * Turns configAppWidget screen events into a name plus JSON text, and turns that pair back into an
 * event. stringify and getName pick their branch from the event's runtime type. The object's
 * toEvent picks its branch from the name string. A name from getName therefore leads toEvent to
 * the same type whose serializer stringify used, with the text expected under the "jsonString"
 * param. An event type or name not listed in a branch throws IllegalArgumentException in all three
 * functions.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.configAppWidget.AddMyDayDashboardTabEvent
import org.welvitra.diary.core.presentation.screen.configAppWidget.ConfigAppWidgetEvent
import org.welvitra.diary.core.presentation.screen.configAppWidget.LoadEvent
import org.welvitra.diary.core.presentation.screen.configAppWidget.LoadParamsEvent
import org.welvitra.diary.core.presentation.screen.configAppWidget.RefreshUIEvent
import org.welvitra.diary.core.presentation.screen.configAppWidget.SaveAndFinishEvent

/**
 * Each branch passes the serializer of the matched subtype rather than one for
 * ConfigAppWidgetEvent, so the name from getName is what toEvent relies on to choose the subtype
 * to decode.
 */
fun ConfigAppWidgetEvent.stringify(): String {
	return when(this) {
		is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
		is RefreshUIEvent -> JSON.stringify(RefreshUIEvent.serializer(), this)
		is SaveAndFinishEvent -> JSON.stringify(SaveAndFinishEvent.serializer(), this)
		is AddMyDayDashboardTabEvent -> JSON.stringify(AddMyDayDashboardTabEvent.serializer(), this)
		is LoadParamsEvent -> JSON.stringify(LoadParamsEvent.serializer(), this)
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

/**
 * The strings equal the class names and must match the toEvent keys exactly; renaming a class in
 * one place only makes toEvent throw for that event.
 */
fun ConfigAppWidgetEvent.getName(): String {
	return when(this) {
		is LoadEvent -> "LoadEvent"
		is RefreshUIEvent -> "RefreshUIEvent"
		is SaveAndFinishEvent -> "SaveAndFinishEvent"
		is AddMyDayDashboardTabEvent -> "AddMyDayDashboardTabEvent"
		is LoadParamsEvent -> "LoadParamsEvent"
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

/**
 * Reads each event from the "jsonString" param with the same serializer stringify writes it with;
 * the names are the ones getName gives.
 */
object ConfigAppWidgetEventParser {
	fun toEvent(uiEvent: UIEvent): ConfigAppWidgetEvent {
		// SaveAndFinishEvent is returned as the object itself and reads no param; the other four
		// names each decode their jsonString param.
		return when (uiEvent.name) {
			"LoadEvent" -> parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RefreshUIEvent" -> parse(JSON, RefreshUIEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveAndFinishEvent" -> SaveAndFinishEvent
			"AddMyDayDashboardTabEvent" -> parse(JSON, AddMyDayDashboardTabEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LoadParamsEvent" -> parse(JSON, LoadParamsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}
	}
}
