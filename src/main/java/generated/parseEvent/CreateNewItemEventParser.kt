/*
 * Maps createNewItem screen events to and from a name plus JSON text. toEvent, in the object,
 * dispatches on the UIEvent name and decodes the "jsonString" param with that subtype's
 * serializer. stringify and getName dispatch on an event's runtime type to produce the text and
 * the name. The four names and four types must stay matched across all three functions; any other
 * name or type throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.createNewItem.ArchiveOrganizerEvent
import org.welvitra.diary.core.presentation.screen.createNewItem.CreateNewItemEvent
import org.welvitra.diary.core.presentation.screen.createNewItem.LoadDescriptorSuggestionsEvent
import org.welvitra.diary.core.presentation.screen.createNewItem.PlannerTextApplyRepeatEvent
import org.welvitra.diary.core.presentation.screen.createNewItem.PlannerTextFieldUpdatedEvent

object CreateNewItemEventParser{

	/**
	 * Worked path: for a PlannerTextFieldUpdatedEvent, getName gives
	 * "PlannerTextFieldUpdatedEvent" and stringify gives its JSON, and a UIEvent carrying that
	 * name and that text under jsonString comes back here as a PlannerTextFieldUpdatedEvent.
	 */
	fun toEvent(uiEvent: UIEvent): CreateNewItemEvent {
		return when(uiEvent.name) {
			"ArchiveOrganizerEvent" -> JSON.parse(ArchiveOrganizerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PlannerTextFieldUpdatedEvent" -> JSON.parse(PlannerTextFieldUpdatedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PlannerTextApplyRepeatEvent" -> JSON.parse(PlannerTextApplyRepeatEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LoadDescriptorSuggestionsEvent" -> JSON.parse(LoadDescriptorSuggestionsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}
	}
}

/**
 * Uses the serializer of the subtype matched by the is check, so the output holds that subtype's
 * fields for toEvent to read back under the same name.
 */
fun CreateNewItemEvent.stringify(): String {
	return when(this) {
		is LoadDescriptorSuggestionsEvent -> JSON.stringify(LoadDescriptorSuggestionsEvent.serializer(), this)
		is PlannerTextFieldUpdatedEvent -> JSON.stringify(PlannerTextFieldUpdatedEvent.serializer(), this)
		is ArchiveOrganizerEvent -> JSON.stringify(ArchiveOrganizerEvent.serializer(), this)
		is PlannerTextApplyRepeatEvent -> JSON.stringify(PlannerTextApplyRepeatEvent.serializer(), this)
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

fun CreateNewItemEvent.getName(): String {
	return when(this) {
		is LoadDescriptorSuggestionsEvent -> "LoadDescriptorSuggestionsEvent"
		is PlannerTextFieldUpdatedEvent -> "PlannerTextFieldUpdatedEvent"
		is ArchiveOrganizerEvent -> "ArchiveOrganizerEvent"
		is PlannerTextApplyRepeatEvent -> "PlannerTextApplyRepeatEvent"
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
