/*
 * Builds front-page events from a UIEvent by reading plain parameters rather than JSON text.
 * stringify and name have no typed branches at all.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.frontPage.ChangeTimelineSortEvent
import org.welvitra.diary.core.presentation.screen.frontPage.FrontPageEvent

object FrontPageEventParser {
    fun toEvent(uiEvent: UIEvent): FrontPageEvent {
        // Three of the names map to singleton objects that are returned as-is.
        // ChangeTimelineSortEvent is built from params["dateCreatedAscending"], and a missing or
        // non-Boolean value makes the cast throw.
        return when (uiEvent.name) {
            "LoadBulletinsBoardEvent" -> org.welvitra.diary.core.presentation.screen.frontPage.LoadBulletinsBoardEvent
            "ChangeTimelineSortEvent" -> ChangeTimelineSortEvent(dateCreatedAscending = uiEvent.params["dateCreatedAscending"] as Boolean)
            "StartPickingEntriesModeEvent" -> org.welvitra.diary.core.presentation.screen.frontPage.StartPickingEntriesModeEvent
            "StopPickingEntriesModeEvent" -> org.welvitra.diary.core.presentation.screen.frontPage.StopPickingEntriesModeEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

fun org.welvitra.diary.core.presentation.screen.frontPage.FrontPageEvent.stringify(): String {
    // With only an else branch, every call throws IllegalArgumentException, including for events
    // that toEvent returns; the name property below behaves the same way.
    return when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val org.welvitra.diary.core.presentation.screen.frontPage.FrontPageEvent.name: String
    get() = when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
