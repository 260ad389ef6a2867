/*
 * Maps a quick-entry UIEvent name to its event. The single supported name yields the
 * CheckStoragePermissionEvent object itself, without reading any params.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.quickEntry.CheckStoragePermissionEvent
import org.welvitra.diary.core.presentation.screen.quickEntry.QuickEntryEvent

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
object QuickEntryEventParser {
    fun toEvent(uiEvent: UIEvent): QuickEntryEvent{
        // Names other than that one case throw IllegalArgumentException.
        when(uiEvent.name) {
        
            "CheckStoragePermissionEvent" -> {
                return CheckStoragePermissionEvent
            }
        
            else -> {
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
