package org.welvitra.diary.appcore.presentation.screen.editTodo

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * Holds no state, so every caller shares one instance and conversions do not affect each other.
 */
object EditTodoStringsHelper {

    /**
     * Each params value is cast without a check, so a missing key or a value of the wrong type
     * throws instead of falling back to a default. Only the "localTime" and "place" keys use
     * ?.let, so a null or absent value becomes a null argument. For example, a SetPlaceEvent with
     * no "place" yields SetPlaceEvent(null), while a SetTodoTypeEvent with no "type" fails at the
     * Map cast. Label lists are read from "labelsToAdd" and "labelToRemove", and each element is
     * cast to DetailItem.
     */
    fun toEvent(uiEvent: UIEvent): EditTodoEvent = when(uiEvent.eventName) {
        "DeleteEvent" -> DeleteEvent
        "HideFromMainToggleEvent" -> HideFromMainToggleEvent
        "DoneEditingAndSaveEvent" -> DoneEditingAndSaveEvent
        "AdvanceModeRequestEvent" -> AdvanceModeRequestEvent
        "SetTemplateEvent" -> SetTemplateEvent(uiEvent.params["templateId"] as String)
        "UpdateSectionIntervalEvent" -> UpdateSectionIntervalEvent(
            dateStart = uiEvent.params["dateStart"].let { MapToObject.toDateTimeDate(it as Map<String, Any?>) },
            interval = uiEvent.params["interval"].let { MapToObject.toTodoSectionInterval(it as Map<String, Any?>) }
        )
        "UpdateRepeatIntervalEvent" -> UpdateRepeatIntervalEvent(
            uiEvent.params["interval"].let { MapToObject.toTodoRepeatInterval(it as Map<String, Any?>) }
        )
        "LoadPhotosEvent" -> LoadPhotosEvent
        "RemovePhotoEvent" -> RemovePhotoEvent(uiEvent.params["photo"] as String)
        "EditLabelsEvent" -> EditLabelsEvent(
            labelsToAdd = (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as DetailItem },
            labelToRemove = (uiEvent.params["labelToRemove"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as DetailItem }
        )
        "SaveTodoEvent" -> SaveTodoEvent
        "SetTodoTypeEvent" -> SetTodoTypeEvent(
            uiEvent.params["type"].let { MapToObject.toTodoType(it as Map<String, Any?>) }
        )
        "UpdateDateEndEvent" -> UpdateDateEndEvent(
            uiEvent.params["date"].let { MapToObject.toDateTimeDate(it as Map<String, Any?>) }
        )
        "SetTimeOfDayStartEvent" -> SetTimeOfDayStartEvent(
            uiEvent.params["localTime"]?.let { MapToObject.toLocalTime(it as Map<String, Any?>) }
        )
        "SetTimeOfDayEndEvent" -> SetTimeOfDayEndEvent(
            uiEvent.params["localTime"]?.let { MapToObject.toLocalTime(it as Map<String, Any?>) }
        )
        "TextNoteFieldChangedEvent" -> TextNoteFieldChangedEvent(uiEvent.params["textNote"] as String)
        "TitleFieldChangedEvent" -> TitleFieldChangedEvent(uiEvent.params["title"] as String)
        "AddPhotosEvent" -> AddPhotosEvent(
            (uiEvent.params["photos"] as List<Map<String, Any?>>).map { MapToObject.toPhotoInfo(it) }
        )
        "SetPlaceEvent" -> SetPlaceEvent(uiEvent.params["place"]?.let { MapToObject.toPlaceInfo(it as Map<String, Any?>) })
        "SetDetailItemsEvent" -> SetDetailItemsEvent(
            uiEvent.params["model"].let { MapToObject.toEntityModel(it as Map<String, Any?>) } as EntityModel<out DetailItem>,
            (uiEvent.params["items"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as DetailItem }
        )
        "AddReminderEvent" -> AddReminderEvent(
            uiTodoReminder = uiEvent.params["uiTodoReminder"].let { MapToObject.toUITodoReminder(it as Map<String, Any?>) }
        )
        "ToggleReminderEvent" -> ToggleReminderEvent(
            uiTodoReminder = uiEvent.params["uiTodoReminder"].let { MapToObject.toUITodoReminder(it as Map<String, Any?>) }
        )
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
