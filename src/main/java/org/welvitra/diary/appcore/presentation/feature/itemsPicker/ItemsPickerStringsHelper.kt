/*
 * Maps a generic UIEvent to a typed picker event by its name. DetailItem params are rebuilt from
 * their map form through MapToObject, and string params are read directly.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem

object ItemsPickerStringsHelper {
    fun toEvent(uiEvent: UIEvent): ItemsPickerEvent = with(uiEvent) {
        // An unrecognised event name yields a plain base ItemsPickerEvent instead of throwing.
        when (eventName) {
            "AddItemEvent" -> AddItemEvent((params["item"] as Map<String, Any>?)?.let { MapToObject.toEntity(it) } as DetailItem)
            "SearchKeyUpdateEvent" -> SearchKeyUpdateEvent(params["searchKey"] as String)
            "RemoveItemEvent" -> RemoveItemEvent((params["item"] as Map<String, Any>?)?.let { MapToObject.toEntity(it) } as DetailItem)
            "CreateNewAndAddEvent" -> CreateNewAndAddEvent(params["title"] as String)
            else -> ItemsPickerEvent()
        }
    }
}
