/*
 * Decodes a UIEvent named SearchEvent into the mention-suggestions SearchEvent from the JSON under
 * jsonString. Any other name throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.mentionSuggestions.MentionSuggestionsEvent
import org.welvitra.diary.core.presentation.screen.mentionSuggestions.SearchEvent

object MentionSuggestionsEventParser {
    /**
     * SearchEvent here is the mentionSuggestions package's class. The name must match exactly,
     * with no trimming or case folding.
     */
    fun toEvent(uiEvent: UIEvent): MentionSuggestionsEvent = when(uiEvent.name) {
        "SearchEvent" -> parse(JSON, SearchEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
