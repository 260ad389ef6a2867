/*
 * Builds TemplatesListScreenEvent values from UIEvents, where only "SearchEvent" is known and is
 * built from the "key" param rather than decoded from JSON. stringify and name have no type
 * branches, so every call to them throws.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.SearchEvent
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenEvent

object TemplatesListScreenEventParser {
    /**
     * A missing or non-String "key" makes the cast fail.
     */
    fun toEvent(uiEvent: UIEvent): TemplatesListScreenEvent = when (uiEvent.eventName) {
        "SearchEvent" -> SearchEvent(uiEvent.params["key"] as String)
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}

fun TemplatesListScreenEvent.stringify(): String = when (this) {
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

val TemplatesListScreenEvent.name: String get() = when (this) {
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
