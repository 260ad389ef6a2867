/*
 * Rebuilds a recent-medias event from a UIEvent: the name picks the event class, and data-carrying
 * events are decoded from the "jsonString" parameter by JSON.parse with that class's serializer.
 * Two names map straight to object instances and ignore the parameters.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.recentMedias.CheckStoragePermissionEvent
import org.welvitra.diary.core.presentation.screen.recentMedias.ClearAllEvent
import org.welvitra.diary.core.presentation.screen.recentMedias.DeselectPhotoEvent
import org.welvitra.diary.core.presentation.screen.recentMedias.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.recentMedias.LoadRecentMediasEvent
import org.welvitra.diary.core.presentation.screen.recentMedias.RecentMediasEvent
import org.welvitra.diary.core.presentation.screen.recentMedias.SelectPhotoEvent

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
object RecentMediasEventParser {
    fun toEvent(uiEvent: UIEvent): RecentMediasEvent{
        // Names must match exactly. Each branch returns or throws, so nothing runs after this
        // when.
        when(uiEvent.name) {
        
            "LoadRecentMediasEvent" -> {
                return JSON.parse(LoadRecentMediasEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            "SelectPhotoEvent" -> {
                return JSON.parse(SelectPhotoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            "DeselectPhotoEvent" -> {
                return JSON.parse(DeselectPhotoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            "LoadMoreEvent" -> {
                return JSON.parse(LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            "CheckStoragePermissionEvent" -> {
                // CheckStoragePermissionEvent and ClearAllEvent return the same instance every
                // time and need no payload. This is the recentMedias class, distinct from
                // quickEntry's class of the same name.
                return CheckStoragePermissionEvent
            }
        
            "ClearAllEvent" -> {
                return ClearAllEvent
            }
        
            else -> {
                // Unknown names throw IllegalArgumentException with the whole UIEvent in the
                // message.
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
