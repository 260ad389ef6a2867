package org.welvitra.diary.appcore.presentation.screen.todo

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Id
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.core.presentation.communication.UIEvent

object TodoStringsHelper {

    fun toEvent(uiEvent: UIEvent): TodoEvent {
        return when(uiEvent.eventName) {
            AddReminderEvent::class.simpleName -> AddReminderEvent(MapToObject.toTodoReminder(uiEvent.params["reminder"] as Map<String, Any?>))
            CheckAndDownloadMissingPhotosEvent::class.simpleName -> CheckAndDownloadMissingPhotosEvent((uiEvent.params["todo"] as Map<String, Any?>?)?.let{MapToObject.toEntity(it)} as Todo)
            DataChangedEvent::class.simpleName -> DataChangedEvent
            DeleteEvent::class.simpleName -> DeleteEvent
            LoadPhotosEvent::class.simpleName -> LoadPhotosEvent((uiEvent.params["todo"] as Map<String, Any?>?)?.let{MapToObject.toEntity(it)} as Todo)
            MarkAsFinishedEvent::class.simpleName -> MarkAsFinishedEvent
            MarkAsNotFinishedEvent::class.simpleName -> MarkAsNotFinishedEvent
            RemovePhotoEvent::class.simpleName -> RemovePhotoEvent(uiEvent.params["photo"] as Id)
            RemoveReminderEvent::class.simpleName -> RemoveReminderEvent(MapToObject.toTodoReminder(uiEvent.params["reminder"] as Map<String, Any?>))
            // The keys read are labelsToAdd and labelToRemove, matching the constructor's
            // parameter names; a null list entry fails the DetailItem cast.
            EditLabelsEvent::class.simpleName -> EditLabelsEvent(
                (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>?>).map { it?.let { map -> MapToObject.toEntity(map) } as DetailItem },
                (uiEvent.params["labelToRemove"] as List<Map<String, Any?>?>).map { it?.let { map -> MapToObject.toEntity(map) } as DetailItem })
            // Each photo entry must be a non-null map, otherwise the cast throws.
            AddPhotosEvent::class.simpleName -> AddPhotosEvent((uiEvent.params["photos"] as List<Map<String, Any?>?>).map { MapToObject.toPhotoInfo(it as Map<String, Any?>) })
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
