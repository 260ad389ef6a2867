/*
 * Converts intro-screen events between UIEvent messages and typed IntroEvent objects.
 * IntroEventParser.toEvent chooses a serializer from the message name and decodes the "jsonString"
 * parameter. The stringify and getName extensions encode an event and report its name from its
 * runtime type. The four names used by getName match the four that toEvent accepts, and every
 * function throws IllegalArgumentException outside those four cases.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.intro.IntroEvent
import org.welvitra.diary.core.presentation.screen.intro.NavigateToStepEvent
import org.welvitra.diary.core.presentation.screen.intro.ReadyEvent
import org.welvitra.diary.core.presentation.screen.intro.SelectProfileEvent
import org.welvitra.diary.core.presentation.screen.intro.UpdateSuggestionsEvent

object IntroEventParser {
    /**
     * For example, a UIEvent named "NavigateToStepEvent" has its "jsonString" parameter decoded
     * with NavigateToStepEvent.serializer().
     */
    fun toEvent(uiEvent: UIEvent): IntroEvent {
        // Any other name, including one that differs only in case, ends in
        // IllegalArgumentException.
        return when (uiEvent.name) {
            "UpdateSuggestionsEvent"
            -> JSON.parse(UpdateSuggestionsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ReadyEvent"
            -> JSON.parse(ReadyEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SelectProfileEvent"
            -> JSON.parse(SelectProfileEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "NavigateToStepEvent"
            -> JSON.parse(NavigateToStepEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

/**
 * Encodes with the concrete type's serializer, giving the JSON text that toEvent decodes for that
 * type.
 */
fun IntroEvent.stringify(): String {
    return when (this) {
        is ReadyEvent
        -> JSON.stringify(ReadyEvent.serializer(), this)
        is SelectProfileEvent
        -> JSON.stringify(SelectProfileEvent.serializer(), this)
        is NavigateToStepEvent
        -> JSON.stringify(NavigateToStepEvent.serializer(), this)
        is UpdateSuggestionsEvent
        -> JSON.stringify(UpdateSuggestionsEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Returns the dispatch string that toEvent expects for this type.
 */
fun IntroEvent.getName(): String {
    return when (this) {
        is ReadyEvent
        -> "ReadyEvent"
        is SelectProfileEvent
        -> "SelectProfileEvent"
        is NavigateToStepEvent
        -> "NavigateToStepEvent"
        is UpdateSuggestionsEvent
        -> "UpdateSuggestionsEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
