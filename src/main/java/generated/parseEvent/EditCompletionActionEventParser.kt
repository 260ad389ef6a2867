/*
 * Reads a UIEvent for the edit-completion-action screen. It accepts only the name "LoadEvent" and
 * builds that screen's LoadEvent from the JSON string under the "jsonString" parameter. Any other
 * name throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editCompletionAction.EditCompletionActionEvent

object EditCompletionActionEventParser {

    @Suppress("RemoveRedundantQualifierName", "UnnecessaryVariable")
    fun toEvent(uiEvent: UIEvent): EditCompletionActionEvent {
        // The name is matched against a fixed string. A UIEvent named "LoadEvent" with a valid
        // body yields editCompletionAction.LoadEvent, never the LoadEvent of another screen.
        when (uiEvent.name) {

            "LoadEvent" -> {
                return JSON.parse<org.welvitra.diary.core.presentation.screen.editCompletionAction.LoadEvent>(
                    org.welvitra.diary.core.presentation.screen.editCompletionAction.LoadEvent.serializer(),
                    uiEvent.params.getStringFromMap("jsonString")
                )
            }

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
