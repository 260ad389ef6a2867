/*
 * Translates a UIEvent from the quick entry view into a QuickEntryEvent by matching its event
 * name. Photo, mood and feelings parameters are decoded with MapToObject. Names without a payload
 * map straight to singleton objects. Photo names rebuild a PhotoInfo around a SimpleFileProvider
 * of the decoded file. Unknown names throw IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.component.file.SimpleFileProvider
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.core.presentation.communication.UIEvent

object QuickEntryStringsHelper {

    @Suppress("UNCHECKED_CAST")
    fun toEvent(uiEvent: UIEvent): QuickEntryEvent {
        return when (uiEvent.eventName) {
            "SelectPhotoEvent" -> {
                // The photo param is required; a missing key fails the non-null cast. The composer
                // handles SelectPhoto, whose photo is held by its file like the recent photos.
                val photo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
                SelectPhoto(PhotoInfo(SimpleFileProvider(photo.file!!)))
            }
            "LoadRecentPhotosEvent" -> {
                LoadRecentPhotos
            }
            "StopSelectingEvent" -> {
                StopSelectingEvent
            }
            "SetMoodEvent" -> {
                // Mood is optional, so a missing or null map yields a null mood rather than an
                // error.
                val mood = (uiEvent.params["mood"] as Map<String, Any?>?)?.let { MapToObject.toMood(it) }
                SetMoodEvent(mood)
            }
            "SetFeelingsEvent" -> {
                // The feelings list must be present. Each entry is decoded to a Feel, and a null
                // entry fails the cast to Feel.
                val feelings = (uiEvent.params["feelings"] as List<Map<String, Any?>?>).map { map -> map?.let { MapToObject.toEntity(it) } as Feel }
                SetFeelingsEvent(feelings)
            }
            "CheckStoragePermissionEvent" -> {
               CheckStoragePermissionEvent
            }
            "RequestStoragePermissionAndLoadPhotosEvent" -> {
                RequestStoragePermissionAndLoadPhotosEvent
            }
            "DeselectPhotoEvent" -> {
                val photo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
                // As with SelectPhotoEvent, the decoded photo's file must be non-null or the !!
                // throws.
                DeselectPhoto(PhotoInfo(SimpleFileProvider(photo.file!!)))
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
