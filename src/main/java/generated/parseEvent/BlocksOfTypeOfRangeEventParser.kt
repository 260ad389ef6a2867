/*
 * Maps a UIEvent named "LoadEvent" to the BlocksOfTypeOfRangeEvent LoadEvent and rejects every
 * other name.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange.BlocksOfTypeOfRangeEvent
import org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange.LoadEvent

object BlocksOfTypeOfRangeEventParser {
    fun toEvent(uiEvent: UIEvent): BlocksOfTypeOfRangeEvent {
        when (uiEvent.name) {
            "LoadEvent" -> {
                // Returned as the shared object itself; params are never read.
                return LoadEvent
            }
            else -> {
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
