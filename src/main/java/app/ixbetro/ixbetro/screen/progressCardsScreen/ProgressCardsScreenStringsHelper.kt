/*
 * Maps a UI event to a screen event by its name; unmatched names raise IllegalArgumentException
 * naming the event.
 */
package app.ixbetro.ixbetro.screen.progressCardsScreen

import org.welvitra.diary.core.presentation.communication.UIEvent

object ProgressCardsScreenStringsHelper {
    fun toEvent(uiEvent: UIEvent): ProgressCardsScreenEvent {
        return when(uiEvent.eventName) {

            else -> throw IllegalArgumentException("toEvent: no support for " + uiEvent)
        }
    }
}
