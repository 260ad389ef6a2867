/*
 * Has no event names to match, because the when holds only its else branch, so every call to
 * toEvent throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.viewPlaces.ViewPlacesEvent

object ViewPlacesEventParser {
    fun toEvent(uiEvent: UIEvent): ViewPlacesEvent {
        when (uiEvent.name) {
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
