/*
 * Turns a generic UIEvent into the matching typed DetailItemsListEvent by switching on its
 * eventName string. Each branch reads fixed keys from the untyped params map, rebuilds nested maps
 * into entities, photo info, models or colors through MapToObject, and then casts them to the
 * types the event constructor expects. Any name not listed throws IllegalArgumentException, so a
 * new list event needs both its class and a branch here.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.presentation.communication.UIEvent

object DetailItemsListStringsHelper {
    fun toEvent(uiEvent: UIEvent): DetailItemsListEvent {
        // Matching is exact and case-sensitive; for example eventName "DeleteEvent" with
        // params["item"] holding an entity map gives DeleteEvent wrapping that entity.
        return when (uiEvent.eventName) {
            "SetCoverEvent" -> {
                // A missing or null "item" value leaves null after the safe call, and the cast to
                // the non-null HasCover then throws; the same holds in every branch that casts the
                // result of a safe call.
                val container = (uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as HasCover
                // There is no null-safe call here, so an absent "photo" map fails at the cast to
                // Map.
                val photo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
                SetCoverEvent(container, photo)
            }
            "NewItemEvent" -> {
                val title = uiEvent.params["title"] as String
                // Generic arguments are erased at runtime, so this cast checks only for
                // EntityModel and not the DetailItem bound.
                val model = MapToObject.toEntityModel(uiEvent.params["model"] as Map<String, Any?>) as EntityModel<out DetailItem>
                NewItemEvent(title, model)
            }
            "ArchiveEvent" -> {
                // The archive, favorite, unfavorite and unarchive branches read the "container"
                // key, while the other entity branches read "item".
                val entity = (uiEvent.params["container"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as DetailItem
                ArchiveEvent(entity)
            }
            "MarkAsFavoriteEvent" -> {
                val entity = (uiEvent.params["container"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as DetailItem
                MarkAsFavoriteEvent(entity)
            }
            "UnFavoriteEvent" -> {
                val entity = (uiEvent.params["container"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as DetailItem
                UnFavoriteEvent(entity)
            }
            "SetTitleEvent" -> {
                val item = (uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as DetailItem
                val title = uiEvent.params["title"] as String
                SetTitleEvent(item, title)
            }
            "SetCustomColorEvent" -> {
                val cover = (uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as HasCover
                // The color arrives as a map and is stored in the event as an Int produced by
                // toAndroidInt.
                val color = MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>).toAndroidInt()
                SetCustomColorEvent(cover, color)
            }
            "RequestPhotoDownloadEvent" -> {
                // This branch uses toItem and no cast, so the item stays null when "container" is
                // absent instead of throwing.
                val item = (uiEvent.params["container"] as Map<String, Any?>?)?.let { MapToObject.toItem(it) }
                // Here "photo" holds a plain String id, not a map as in the cover branches.
                val photoId = uiEvent.params["photo"] as String
                RequestPhotoDownloadEvent(item, photoId)
            }
            "UnarchiveEvent" -> {
                val container = (uiEvent.params["container"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as DetailItem
                UnarchiveEvent(container)
            }
            "DeleteEvent" -> {
                val item = (uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as DetailItem
                DeleteEvent(item)
            }
            "RemoveCoverEvent" -> {
                val cover = (uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as HasCover
                // The photo is rebuilt as a full Photo entity through toEntity, unlike
                // SetCoverEvent, which uses toPhotoInfo.
                val photo = (uiEvent.params["photo"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Photo
                RemoveCoverEvent(cover, photo)
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
