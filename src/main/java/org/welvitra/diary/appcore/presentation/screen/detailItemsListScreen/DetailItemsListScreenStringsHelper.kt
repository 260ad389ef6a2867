/*
 * Decodes a UIEvent into a screen event by matching its event name and reading typed values from
 * its params map. Entity params arrive as maps and are rebuilt with MapToObject before being cast
 * to the type the event needs. An unknown event name throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.core.presentation.communication.UIEvent

object DetailItemsListScreenStringsHelper {
    fun toEvent(uiEvent: UIEvent): DetailItemsListScreenEvent {
        return when (uiEvent.eventName) {
            "SearchEvent" -> {
                // A missing or non-string param fails the cast and throws.
                SearchEvent(uiEvent.params["key"] as String)
            }
            "NewItemWithTitleEvent" -> {
                NewItemWithTitleEvent(uiEvent.params["title"] as String)
            }
            "SetAvatarEvent" -> {
                SetAvatarEvent(MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>),
                        (uiEvent.params["person"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Person)
            }
            "RenameEvent" -> RenameEvent(uiEvent.params["newTitle"] as String,
                    (uiEvent.params["detailItem"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as DetailItem)
            "ToggleArchiveEvent" -> ToggleArchiveEvent((uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Archivable)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
