/*
 * Decodes generic UI events for the detail items list into typed events, choosing the branch by
 * event name and reading each argument from the parameter map by key. Nested maps are rebuilt into
 * items, entity models, photo info and colors through MapToObject. Most rebuilt items are then
 * passed through toSerializable before being wrapped in the event.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.core.entity.Id
import org.welvitra.diary.core.presentation.communication.UIEvent
import serializable.toSerializable
import org.welvitra.diary.core.entity.HasPhoto

/**
 * Callers must supply every key the chosen branch reads, with the expected type; a missing key or
 * a mismatched value makes a cast throw instead of producing a partial event. Generic casts such
 * as Item<DetailItem> check only the Item class at runtime, because type arguments are erased.
 */
fun toEvent(uiEvent: UIEvent): DetailItemsListEvent {
    // Only two arguments may be absent. A null color map yields a null color for
    // SetCustomColorEvent, and a null container yields a null item for RequestPhotoDownloadEvent;
    // that item, like the one in InfoForAddingNewItemRequestEvent, is not passed through
    // toSerializable. Person and progress ids must already be Id values, not maps. Unknown names
    // throw IllegalArgumentException.
    return when (uiEvent.eventName) {
        "NewItemEvent" -> NewItemEvent(
                uiEvent.params["title"] as String,
                MapToObject.toEntityModel(uiEvent.params["model"] as Map<String, Any?>) as EntityModel<DetailItem>
        )
        "SetTitleEvent" -> SetTitleEvent(
                (MapToObject.toItem(uiEvent.params["item"] as Map<String, Any?>) as Item<DetailItem>).toSerializable(),
                uiEvent.params["title"] as String
        )
        "DeleteEvent" -> DeleteEvent(
                (MapToObject.toItem(uiEvent.params["item"] as Map<String, Any?>) as Item<DetailItem>).toSerializable()
        )
        "SearchEvent" -> SearchEvent(
            uiEvent.params["text"] as String
        )
        "SetCoverEvent" -> SetCoverEvent(
                item = (MapToObject.toItem(uiEvent.params["item"] as Map<String, Any?>) as Item<HasCover>).toSerializable(),
                photo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
        )
        "SetCustomColorEvent" -> SetCustomColorEvent(
                item = (MapToObject.toItem(uiEvent.params["item"] as Map<String, Any?>) as Item<HasCover>).toSerializable(),
                color = (uiEvent.params["color"] as Map<String, Any?>?)?.let { MapToObject.toColor(it).toSerializable() }
        )
        "SetArchiveEvent" -> SetArchiveEvent(
                (MapToObject.toItem(uiEvent.params["container"] as Map<String, Any?>) as Item<DetailItem>).toSerializable(),
                uiEvent.params["archived"] as Boolean
        )
        "SetFinishEvent" -> SetFinishEvent(
                uiEvent.params["progress"] as Id,
                uiEvent.params["finished"] as Boolean
        )
        "SetAvatarEvent" -> SetAvatarEvent(
                uiEvent.params["person"] as Id,
                MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
        )
        "RemoveCoverEvent" -> RemoveCoverEvent((MapToObject.toItem(uiEvent.params["item"] as Map<String, Any?>) as Item<HasCover>).toSerializable(), uiEvent.params["photo"] as Id)
        "RequestPhotoDownloadEvent" -> RequestPhotoDownloadEvent((uiEvent.params["container"] as Map<String, Any?>?)?.let { MapToObject.toItem(it) as Item<HasPhoto> }, uiEvent.params["photo"] as String)
        "SetFavoriteEvent" -> SetFavoriteEvent((MapToObject.toItem(uiEvent.params["container"] as Map<String, Any?>) as Item<DetailItem>).toSerializable(), uiEvent.params["favorite"] as Boolean)
        "InfoForAddingNewItemRequestEvent" -> InfoForAddingNewItemRequestEvent(MapToObject.toItem(uiEvent.params["item"] as Map<String, Any?>) as Item<DetailItem>)
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
