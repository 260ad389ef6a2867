package generated.parseEvent

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.todo.AddPhotosEvent
import org.welvitra.diary.core.presentation.screen.todo.AddReminderEvent
import org.welvitra.diary.core.presentation.screen.todo.CheckAndDownloadMissingPhotosEvent
import org.welvitra.diary.core.presentation.screen.todo.DataChangedEvent
import org.welvitra.diary.core.presentation.screen.todo.DeleteEvent
import org.welvitra.diary.core.presentation.screen.todo.EditLabelsEvent
import org.welvitra.diary.core.presentation.screen.todo.LoadPhotosEvent
import org.welvitra.diary.core.presentation.screen.todo.MarkAsFinishedEvent
import org.welvitra.diary.core.presentation.screen.todo.MarkAsNotFinishedEvent
import org.welvitra.diary.core.presentation.screen.todo.RemovePhotoEvent
import org.welvitra.diary.core.presentation.screen.todo.RemoveReminderEvent
import org.welvitra.diary.core.presentation.screen.todo.TodoEvent

object TodoEventParser {
	fun toEvent(uiEvent: UIEvent) : TodoEvent {
		when (uiEvent.eventName) {
			"AddReminderEvent" -> {
				// The cast checks only that the value is a Map, because key and value types are
				// erased at runtime. A map of the wrong shape therefore fails inside
				// toTodoReminder rather than here, while an absent key yields null, which the
				// non-nullable cast rejects.
				val reminder = MapToObject.toTodoReminder((uiEvent.params["reminder"] as Map<String, Any?>))
				return AddReminderEvent(reminder)
			}
			"CheckAndDownloadMissingPhotosEvent" -> {
				return CheckAndDownloadMissingPhotosEvent
			}
			"MarkAsFinishedEvent" -> {
				return MarkAsFinishedEvent
			}
			"DataChangedEvent" -> {
				return DataChangedEvent
			}
			"LoadPhotosEvent" -> {
				return LoadPhotosEvent
			}
			"RemovePhotoEvent" -> {
				// The photo is passed on as the raw string from params, with no conversion.
				val photo = (uiEvent.params["photo"] as String)
				return RemovePhotoEvent(photo)
			}
			"RemoveReminderEvent" -> {
				val reminder = MapToObject.toTodoReminder((uiEvent.params["reminder"] as Map<String, Any?>))
				return RemoveReminderEvent(reminder)
			}
			"DeleteEvent" -> {
				return DeleteEvent
			}
			"EditLabelsEvent" -> {
				// Both label lists must be present, even if empty. The casts to Item<DetailItem>
				// verify only Item, not its type argument. The removal key is labelToRemove,
				// singular, unlike labelsToAdd.
				val labelsToAdd = (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>>).map { MapToObject.toItem(it) as Item<DetailItem> }
				val labelToRemove = (uiEvent.params["labelToRemove"] as List<Map<String, Any?>>).map { MapToObject.toItem(it) as Item<DetailItem> }
				return EditLabelsEvent(labelsToAdd, labelToRemove)
			}
			"AddPhotosEvent" -> {
				val photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map { MapToObject.toPhotoInfo(it) }
				return AddPhotosEvent(photos)
			}
			"MarkAsNotFinishedEvent" -> {
				return MarkAsNotFinishedEvent
			}
			else -> throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
		}
	}
}
