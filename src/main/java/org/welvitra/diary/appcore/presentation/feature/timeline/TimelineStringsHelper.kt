package org.welvitra.diary.appcore.presentation.feature.timeline

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.appcore.entity.Id
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * Stateless singleton, so toEvent can be called from anywhere with no setup and with no order
 * between calls. Its result depends only on the event's name and parameters.
 */
object TimelineStringsHelper {
    /**
     * The name must match a branch exactly, including case, or IllegalArgumentException is thrown.
     * A key that is missing, or a value of the wrong shape, fails at the cast or converter call
     * for that key. For example, "ChangeSortEvent" with dateCreateDescending true gives
     * ChangeSortEvent(true). "SetColorEvent" converts the item map into an entity cast to
     * HasSwatches, and converts the color map through toColor into an Android colour Int. Events
     * with no parameters ignore the map entirely.
     */
    fun toEvent(uiEvent: UIEvent): TimelineEvent {
        // Only this string decides which branch runs. The params are read only after a branch is
        // chosen, so an unknown name throws before any parameter is touched.
        val eventName = uiEvent.eventName
        // Lookups here return null for a missing key. Where the branch uses ?.let, the converter
        // is skipped, and the cast that follows then fails on null. In RequestPhotoDownloadEvent
        // and SetMoodEvent, the container and moodAndFeels results are passed on without a cast,
        // so null can reach the constructor. Casts to List<String> or List<Map<...>> check only
        // that the value is a List, because generics are erased at runtime. A wrong element type
        // shows up only when an element is used.
        val params = uiEvent.params
        // Most branches build a new event object on every call. TimelineEndedEvent is used as a
        // value without being constructed, so the same instance is returned each time. In the list
        // branches, an empty list maps to an empty list. Each element is converted on its own and
        // cast to Entry or DetailItem.
        return when (eventName
        ) {
            "MultipleChoiceModeStopEvent"-> MultipleChoiceModeStopEvent()
            "AddItemToNoteEvent"-> AddItemToNoteEvent(params["title"] as String, params["note"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Note )
            "TogglePinnedEvent"-> TogglePinnedEvent(params["note"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Note )
            "SetColorEvent"-> SetColorEvent(params["item"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as HasSwatches , params["color"].let{MapToObject.toColor(it as Map<String, Any?>).toAndroidInt()} )
            "DeselectEntryEvent"-> DeselectEntryEvent(params["entry"] as String)
            "ChangeSortEvent"-> ChangeSortEvent(params["dateCreateDescending"] as Boolean)
            "EntryDeleteEvent"-> EntryDeleteEvent(params["entry"] as Id)
            "BackEvent"-> BackEvent()
            "SetReminderEvent"-> SetReminderEvent(params["time"].let{MapToObject.toDateTime(it as Map<String, Any?>)} , params["entity"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Entity )
            "TimelineEndedEvent"-> TimelineEndedEvent
            "CheckHabitRecordSlotEvent"-> CheckHabitRecordSlotEvent(params["habit"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Habit , params["date"].let{MapToObject.toDateTimeDate(it as Map<String, Any?>)} , params["slotIndex"] as Int)
            "ChangeTodoSectionStateToDoneEvent"-> ChangeTodoSectionStateToDoneEvent(params["sectionId"] as String)
            "LoadAdEvent"-> LoadAdEvent()
            "PauseHabitEvent"-> PauseHabitEvent(params["habit"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Habit , params["range"].let{MapToObject.toDateTimeRange(it as Map<String, Any?>)} )
            "ChangeTodoSectionStateToDismissedEvent"-> ChangeTodoSectionStateToDismissedEvent(params["sectionId"] as String)
            "RequestPhotoDownloadEvent"-> RequestPhotoDownloadEvent(params["container"]?.let{MapToObject.toItem(it as Map<String, Any?>)}, params["photo"] as String)
            "SetNoteColorEvent"-> SetNoteColorEvent(params["note"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Note , params["color"].let{MapToObject.toColor(it as Map<String, Any?>).toAndroidInt()} )
            "UncheckTodoSectionEvent"-> UncheckTodoSectionEvent(params["todoSection"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as TodoSection )
            "DeleteEvent"-> DeleteEvent(params["timelineItems"] as List<String>)
            "SetTodoSectionTimeOfDayConsumedEvent"-> SetTodoSectionTimeOfDayConsumedEvent(params["todoSection"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as TodoSection , params["time"].let{MapToObject.toLocalTime(it as Map<String, Any?>)} )
            "SetItemStateEvent"-> SetItemStateEvent(params["item"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as NoteItem , params["state"].let{MapToObject.toTodoSectionState(it as Map<String, Any?>)} )
            "SetMoodEvent"-> SetMoodEvent(params["moodAndFeels"]?.let{MapToObject.toUIMoodAndFeels(it as Map<String, Any?>)}, params["hasMood"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as HasMood )
            "ClearHabitRecordSlotEvent"-> ClearHabitRecordSlotEvent(params["habit"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Habit , params["date"].let{MapToObject.toDateTimeDate(it as Map<String, Any?>)} , params["slotIndex"] as Int)
            "MultipleChoiceModeStartEvent"-> MultipleChoiceModeStartEvent(params["startEntry"] as String)
            "DeleteTodoSectionEvent"-> DeleteTodoSectionEvent(params["todoSection"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as TodoSection )
            "ToggleHideFromMainEvent"-> ToggleHideFromMainEvent(params["note"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Note )
            "RescheduleTodoSectionEvent"-> RescheduleTodoSectionEvent(params["todoSection"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as TodoSection , params["dateStart"].let{MapToObject.toDateTimeDate(it as Map<String, Any?>)} , params["todoSectionInterval"].let{MapToObject.toTodoSectionInterval(it as Map<String, Any?>)} )
            "DeleteCommentEvent"-> DeleteCommentEvent(params["comment"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Comment )
            "UncheckHabitRecordSlotEvent"-> UncheckHabitRecordSlotEvent(params["habit"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Habit , params["date"].let{MapToObject.toDateTimeDate(it as Map<String, Any?>)} , params["slotIndex"] as Int)
            "EditLabelsEvent"-> EditLabelsEvent(params["labelsToAdd"].let{(it as List<Map<String, Any?>>).map{it?.let{MapToObject.toEntity(it)} as DetailItem}}, params["labelToRemove"].let{(it as List<Map<String, Any?>>).map{it?.let{MapToObject.toEntity(it)} as DetailItem}}, params["timelineItems"] as List<String>)
            "MakeTodoEvent"-> MakeTodoEvent(params["item"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as NoteItem , params["note"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Note , params["dateStart"].let{MapToObject.toDateTimeDate(it as Map<String, Any?>)} , params["sectionInterval"].let{MapToObject.toTodoSectionInterval(it as Map<String, Any?>)} )
            "UpdateCommentEvent"-> UpdateCommentEvent(params["text"] as String, params["comment"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Comment )
            "RequestSwatchesForPhotoEvent"-> RequestSwatchesForPhotoEvent(params["photoId"] as String)
            "ToggleArchiveEvent"-> ToggleArchiveEvent(params["note"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Note )
            "SelectEntryEvent"-> SelectEntryEvent(params["entry"] as String)
            "AddCommentEvent"-> AddCommentEvent(params["text"] as String, params["commentable"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as Commentable )
            "AddItemToEntriesEvent"-> AddItemToEntriesEvent(params["entries"].let{(it as List<Map<String, Any?>>).map{it?.let{MapToObject.toEntity(it)} as Entry}}, params["item"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as DetailItem )
            "DeleteItemEvent"-> DeleteItemEvent(params["item"]?.let{MapToObject.toEntity(it as Map<String, Any?>)} as NoteItem )
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
	
}
