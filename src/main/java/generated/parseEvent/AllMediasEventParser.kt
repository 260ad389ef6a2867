/*
 * Maps a UI event's name to an all-medias event. "QueryEvent" and
 * "ToggleAutoBackupOnWifiOnlyEvent" return those objects directly without reading params, and any
 * other name throws IllegalArgumentException quoting the UIEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.allMedias.AllMediasEvent
import org.welvitra.diary.core.presentation.screen.allMedias.QueryEvent
import org.welvitra.diary.core.presentation.screen.allMedias.ToggleAutoBackupOnWifiOnlyEvent

object AllMediasEventParser {
    fun toEvent(uiEvent: UIEvent): AllMediasEvent {
        return when(uiEvent.name) {
            "QueryEvent" -> QueryEvent
            "ToggleAutoBackupOnWifiOnlyEvent" -> ToggleAutoBackupOnWifiOnlyEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")

        }
    }
}
