package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.editTodo.EditTodoEvent

/**
 * Has no fields of its own. The branches with params build a new event on every call, while the
 * six parameterless names hand back shared singletons.
 */
object EditTodoEventParser {
    fun toEvent(uiEvent: UIEvent): EditTodoEvent {
        // Only localTime and place are optional: a null or absent map gives null, and otherwise
        // the converter runs. In EditLabelsEvent, each entry of "labelsToAdd" and "labelToRemove"
        // goes through MapToObject.toEntity and is then cast to DetailItem, so an entity of
        // another kind throws ClassCastException. AddPhotosEvent keeps list order and converts
        // each map with toPhotoInfo. Arguments are evaluated in the order written. So if
        // "dateStart" is missing in UpdateSectionIntervalEvent, its cast throws before "interval"
        // is ever read.
        return when(uiEvent.eventName) {
            "AddReminderEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.AddReminderEvent(
                uiTodoReminder = app.ixbetro.ixbetro.communication.MapToObject.toUITodoReminder((uiEvent.params["uiTodoReminder"] as Map<String, Any?>)),
            )
            "AdvanceModeRequestEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.AdvanceModeRequestEvent
            "LoadPhotosEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.LoadPhotosEvent
            "ToggleReminderEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.ToggleReminderEvent(
                uiTodoReminder = app.ixbetro.ixbetro.communication.MapToObject.toUITodoReminder((uiEvent.params["uiTodoReminder"] as Map<String, Any?>)),
            )
            "RemovePhotoEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.RemovePhotoEvent(
                photo = (uiEvent.params["photo"] as org.welvitra.diary.appcore.entity.Id),
            )
            "SetTimeOfDayEndEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.SetTimeOfDayEndEvent(
                localTime = (uiEvent.params["localTime"] as Map<String, Any?>?)?.let {app.ixbetro.ixbetro.communication.MapToObject.toLocalTime(it) },
            )
            "SetTemplateEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.SetTemplateEvent(
                templateId = (uiEvent.params["templateId"] as String),
            )
            "DoneEditingAndSaveEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.DoneEditingAndSaveEvent
            "HideFromMainToggleEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.HideFromMainToggleEvent
            "UpdateSectionIntervalEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.UpdateSectionIntervalEvent(
                dateStart = app.ixbetro.ixbetro.communication.MapToObject.toDateTimeDate((uiEvent.params["dateStart"] as Map<String, Any?>)),
                interval = app.ixbetro.ixbetro.communication.MapToObject.toTodoSectionInterval((uiEvent.params["interval"] as Map<String, Any?>)),
            )
            "DeleteEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.DeleteEvent
            "UpdateRepeatIntervalEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.UpdateRepeatIntervalEvent(
                interval = app.ixbetro.ixbetro.communication.MapToObject.toTodoRepeatInterval((uiEvent.params["interval"] as Map<String, Any?>)),
            )
            "TextNoteFieldChangedEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.TextNoteFieldChangedEvent(
                textNote = (uiEvent.params["textNote"] as String),
            )
            "TitleFieldChangedEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.TitleFieldChangedEvent(
                title = (uiEvent.params["title"] as String),
            )
            "SetTodoTypeEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.SetTodoTypeEvent(
                type = app.ixbetro.ixbetro.communication.MapToObject.toTodoType((uiEvent.params["type"] as Map<String, Any?>)),
            )
            "UpdateDateEndEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.UpdateDateEndEvent(
                date = app.ixbetro.ixbetro.communication.MapToObject.toDateTimeDate((uiEvent.params["date"] as Map<String, Any?>)),
            )
            "SetPlaceEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.SetPlaceEvent(
                place = (uiEvent.params["place"] as Map<String, Any?>?)?.let {app.ixbetro.ixbetro.communication.MapToObject.toPlaceInfo(it) },
            )
            "SaveTodoEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.SaveTodoEvent
            "EditLabelsEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.EditLabelsEvent(
                labelsToAdd = (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>?>).map {it?.let { app.ixbetro.ixbetro.communication.MapToObject.toEntity(it) } as org.welvitra.diary.core.entity.DetailItem},
                labelToRemove = (uiEvent.params["labelToRemove"] as List<Map<String, Any?>?>).map {it?.let { app.ixbetro.ixbetro.communication.MapToObject.toEntity(it) } as org.welvitra.diary.core.entity.DetailItem},
            )
            "AddPhotosEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.AddPhotosEvent(
                photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map {app.ixbetro.ixbetro.communication.MapToObject.toPhotoInfo(it)},
            )
            "SetTimeOfDayStartEvent" -> org.welvitra.diary.core.presentation.screen.editTodo.SetTimeOfDayStartEvent(
                localTime = (uiEvent.params["localTime"] as Map<String, Any?>?)?.let {app.ixbetro.ixbetro.communication.MapToObject.toLocalTime(it) },
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
