/*
 * Matches no event names, because its when has only the else branch, so toEvent throws
 * IllegalArgumentException for every UIEvent it receives.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.whiteboardThumbnail.WhiteboardThumbnailEvent

object WhiteboardThumbnailEventParser {
    fun toEvent(uiEvent: UIEvent): WhiteboardThumbnailEvent {
        when (uiEvent.name) {
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
