/*
 * Turns a UIEvent, which holds an event name and a params map keyed by strings, into the
 * TimelineEvent object that the name stands for. The single method toEvent switches on the name.
 * Each branch reads the keys its event needs, casts plain values such as strings, booleans and
 * ints directly, and passes nested maps and lists to MapToObject converters. Nothing is stored
 * between calls, so calls may come in any order. An unknown name throws IllegalArgumentException,
 * and a missing key or a value of the wrong type makes a cast throw.
 */
package generated.parseEvent

import app.ixbetro.ixbetro.communication.MapToObject

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.timeline.AddCommentEvent
import org.welvitra.diary.core.presentation.screen.timeline.AddItemToEntriesEvent
import org.welvitra.diary.core.presentation.screen.timeline.AddItemToNoteEvent
import org.welvitra.diary.core.presentation.screen.timeline.BackEvent
import org.welvitra.diary.core.presentation.screen.timeline.ChangeSortEvent
import org.welvitra.diary.core.presentation.screen.timeline.ChangeTodoSectionStateToDismissedEvent
import org.welvitra.diary.core.presentation.screen.timeline.ChangeTodoSectionStateToDoneEvent
import org.welvitra.diary.core.presentation.screen.timeline.CheckHabitRecordSlotEvent
import org.welvitra.diary.core.presentation.screen.timeline.ClearHabitRecordSlotEvent
import org.welvitra.diary.core.presentation.screen.timeline.DeleteCommentEvent
import org.welvitra.diary.core.presentation.screen.timeline.DeleteEvent
import org.welvitra.diary.core.presentation.screen.timeline.DeleteItemEvent
import org.welvitra.diary.core.presentation.screen.timeline.DeleteTodoSectionEvent
import org.welvitra.diary.core.presentation.screen.timeline.DeselectEntryEvent
import org.welvitra.diary.core.presentation.screen.timeline.EditLabelsEvent
import org.welvitra.diary.core.presentation.screen.timeline.EntryDeleteEvent
import org.welvitra.diary.core.presentation.screen.timeline.LoadAdEvent
import org.welvitra.diary.core.presentation.screen.timeline.MakeTodoEvent
import org.welvitra.diary.core.presentation.screen.timeline.MultipleChoiceModeStartEvent
import org.welvitra.diary.core.presentation.screen.timeline.MultipleChoiceModeStopEvent
import org.welvitra.diary.core.presentation.screen.timeline.PauseHabitEvent
import org.welvitra.diary.core.presentation.screen.timeline.RequestSwatchesForPhotoEvent
import org.welvitra.diary.core.presentation.screen.timeline.RescheduleTodoSectionEvent
import org.welvitra.diary.core.presentation.screen.timeline.SelectEntryEvent
import org.welvitra.diary.core.presentation.screen.timeline.SetColorEvent
import org.welvitra.diary.core.presentation.screen.timeline.SetItemStateEvent
import org.welvitra.diary.core.presentation.screen.timeline.SetMoodEvent
import org.welvitra.diary.core.presentation.screen.timeline.SetNoteColorEvent
import org.welvitra.diary.core.presentation.screen.timeline.SetReminderEvent
import org.welvitra.diary.core.presentation.screen.timeline.SetTodoSectionTimeOfDayConsumedEvent
import org.welvitra.diary.core.presentation.screen.timeline.TimelineEndedEvent
import org.welvitra.diary.core.presentation.screen.timeline.TimelineEvent
import org.welvitra.diary.core.presentation.screen.timeline.ToggleArchiveEvent
import org.welvitra.diary.core.presentation.screen.timeline.ToggleHideFromMainEvent
import org.welvitra.diary.core.presentation.screen.timeline.TogglePinnedEvent
import org.welvitra.diary.core.presentation.screen.timeline.UncheckHabitRecordSlotEvent
import org.welvitra.diary.core.presentation.screen.timeline.UncheckTodoSectionEvent
import org.welvitra.diary.core.presentation.screen.timeline.UpdateCommentEvent

/**
 * Has no fields, so each result depends only on the UIEvent passed in, and the shared instance
 * needs no setup before use.
 */
object TimelineEventParser {

    /**
     * Returns a new event object on each call, except for the TimelineEndedEvent branch. A missing
     * key reads as null from the map, and casting null to a non-null type such as String throws,
     * so every key that is not optional must be present. For example, a name of
     * "DeleteCommentEvent" with params {comment: "c1"} gives DeleteCommentEvent("c1").
     */
    fun toEvent(uiEvent :UIEvent): TimelineEvent {
        // Names are matched as exact, case-sensitive strings, and each matches the simple name of
        // the class it builds. Any name not listed goes to the else branch.
        return when(uiEvent.eventName) {
            "MultipleChoiceModeStopEvent" -> {
                // Takes no arguments, so any params sent under this name are ignored.
                MultipleChoiceModeStopEvent()
            }
            "AddItemToNoteEvent" -> {
                // Arguments are passed by position, so the title value goes to the first parameter
                // and the note value to the second. Both are strings, so swapping the keys would
                // swap the values without any error.
                AddItemToNoteEvent(
                    uiEvent.params["title"] as String, 
                    uiEvent.params["note"] as String
                )
            }
            "TogglePinnedEvent" -> {
                TogglePinnedEvent(
                    uiEvent.params["note"] as String
                )
            }
            "SetColorEvent" -> {
                // The color key may be missing or hold null. The nullable cast then gives null,
                // the let block is skipped, and color is null. Because of type erasure, the cast
                // to Item<HasSwatches> checks only that the value is an Item, not its type
                // argument.
                SetColorEvent(
                    item = MapToObject.toItem(uiEvent.params["item"] as Map<String, Any?>) as Item<HasSwatches>,
                    color = (uiEvent.params["color"] as Map<String, Any?>?)?.let { MapToObject.toColor(it) }
                )
            }
            "DeselectEntryEvent" -> {
                DeselectEntryEvent(
                    uiEvent.params["entry"] as String
                )
            }
            "ChangeSortEvent" -> {
                // The value must already be a Boolean. A string such as "true" fails the cast.
                ChangeSortEvent(
                    uiEvent.params["dateCreateDescending"] as Boolean
                )
            }
            "EntryDeleteEvent" -> {
                EntryDeleteEvent(
                    uiEvent.params["entry"] as String
                )
            }
            "BackEvent" -> {
                BackEvent()
            }
            "SetReminderEvent" -> {
                // Both params are nested maps passed to MapToObject converters, and neither is
                // optional here.
                SetReminderEvent(
                    time = MapToObject.toDateTime(uiEvent.params["time"] as Map<String, Any?>),
                    entity = MapToObject.toItem(uiEvent.params["entity"] as Map<String, Any?>)
                )
            }
            "TimelineEndedEvent" -> {
                // Names an object, not a constructor, so every parse of this name returns the same
                // instance.
                TimelineEndedEvent
            }
            "CheckHabitRecordSlotEvent" -> {
                // slotIndex must arrive as an Int. A Long or Double under that key fails the cast
                // even when the number fits, so 2L throws while 2 passes.
                CheckHabitRecordSlotEvent(
                    habit = uiEvent.params["habit"] as String, 
                    date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>),
                    slotIndex = uiEvent.params["slotIndex"] as Int
                )
            }
            "ChangeTodoSectionStateToDoneEvent" -> {
                ChangeTodoSectionStateToDoneEvent(
                    uiEvent.params["sectionId"] as String
                )
            }
            "LoadAdEvent" -> {
                // Takes no arguments, so any params sent under this name are ignored.
                LoadAdEvent()
            }
            "PauseHabitEvent" -> {
                // range is a nested map that MapToObject.toDateTimeRange converts, and habit is a
                // plain string.
                PauseHabitEvent(
                    habit = uiEvent.params["habit"] as String, 
                    range = MapToObject.toDateTimeRange(uiEvent.params["range"] as Map<String, Any?>)
                )
            }
            "ChangeTodoSectionStateToDismissedEvent" -> {
                ChangeTodoSectionStateToDismissedEvent(
                    uiEvent.params["sectionId"] as String
                )
            }
            "SetNoteColorEvent" -> {
                // Unlike in SetColorEvent, color here is cast to a non-null map, so a missing or
                // null color throws instead of giving null.
                SetNoteColorEvent(
                    note = uiEvent.params["note"] as String, 
                    color = MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>)
                )
            }
            "UncheckTodoSectionEvent" -> {
                UncheckTodoSectionEvent(
                    uiEvent.params["todoSection"] as String
                )
            }
            "DeleteEvent" -> {
                // The cast checks only that the value is a List. Element types are erased, so a
                // non-string element causes an error only later, when it is read as a String.
                DeleteEvent(
                    uiEvent.params["timelineItems"] as List<String>
                )
            }
            "SetTodoSectionTimeOfDayConsumedEvent" -> {
                // time is a nested map that MapToObject.toLocalTime converts, not a plain string
                // or number.
                SetTodoSectionTimeOfDayConsumedEvent(
                    todoSection = uiEvent.params["todoSection"] as String, 
                    time = MapToObject.toLocalTime(uiEvent.params["time"] as Map<String, Any?>)
                )
            }
            "SetItemStateEvent" -> {
                // state comes from a nested map that MapToObject.toTodoSectionState converts, so a
                // bare string under this key fails the map cast.
                SetItemStateEvent(
                    noteItem = uiEvent.params["noteItem"] as String, 
                    state = MapToObject.toTodoSectionState(uiEvent.params["state"] as Map<String, Any?>)
                )
            }
            "SetMoodEvent" -> {
                // moodAndFeels is optional in the same way as color in SetColorEvent: missing or
                // null gives null. hasMood must be present.
                SetMoodEvent(
                    moodAndFeels = (uiEvent.params["moodAndFeels"] as Map<String, Any?>?)?.let { MapToObject.toUIMoodAndFeels(it) },
                    hasMood = MapToObject.toItem(uiEvent.params["hasMood"] as Map<String, Any?>) as Item<HasMood>
                )
            }
            "ClearHabitRecordSlotEvent" -> {
                // Reads the same three keys as the check and uncheck slot branches, with the same
                // Int requirement on slotIndex.
                ClearHabitRecordSlotEvent(
                    habit = uiEvent.params["habit"] as String, 
                    date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>),
                    slotIndex = uiEvent.params["slotIndex"] as Int
                )
            }
            "MultipleChoiceModeStartEvent" -> {
                // The startEntry key holds the string of the entry that begins the selection, and
                // it must be present.
                MultipleChoiceModeStartEvent(
                    uiEvent.params["startEntry"] as String
                )
            }
            "DeleteTodoSectionEvent" -> {
                DeleteTodoSectionEvent(
                    uiEvent.params["todoSection"] as String
                )
            }
            "ToggleHideFromMainEvent" -> {
                ToggleHideFromMainEvent(
                    uiEvent.params["note"] as String
                )
            }
            "RescheduleTodoSectionEvent" -> {
                // dateStart comes from the "dateStart" key.
                RescheduleTodoSectionEvent(
                    todoSection = uiEvent.params["todoSection"] as String, 
                    dateStart = MapToObject.toDateTimeDate(uiEvent.params["dateStart"] as Map<String, Any?>),
                    todoSectionInterval = MapToObject.toTodoSectionInterval(uiEvent.params["todoSectionInterval"] as Map<String, Any?>)
                )
            }
            "DeleteCommentEvent" -> {
                DeleteCommentEvent(
                    uiEvent.params["comment"] as String
                )
            }
            "UncheckHabitRecordSlotEvent" -> {
                // The third branch with the habit, date and slotIndex layout. A change to that key
                // layout must be made in all three branches.
                UncheckHabitRecordSlotEvent(
                    habit = uiEvent.params["habit"] as String, 
                    date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>),
                    slotIndex = uiEvent.params["slotIndex"] as Int
                )
            }
            "EditLabelsEvent" -> {
                // Each list element is a map converted by MapToObject.toItem, and the output keeps
                // the input order. An empty list gives an empty list, but a missing key throws.
                // The remove key is the singular labelToRemove even though it holds a list.
                EditLabelsEvent(
                    labelsToAdd = (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>>).map { MapToObject.toItem(it) as Item<DetailItem> }, 
                    labelToRemove = (uiEvent.params["labelToRemove"] as List<Map<String, Any?>>).map { MapToObject.toItem(it) as Item<DetailItem> }, 
                    timelineItems = uiEvent.params["timelineItems"] as List<String>
                )
            }
            "MakeTodoEvent" -> {
                // All four keys are required. noteItem and note are plain strings, while dateStart
                // and sectionInterval are nested maps.
                MakeTodoEvent(
                    noteItem = uiEvent.params["noteItem"] as String, 
                    note = uiEvent.params["note"] as String, 
                    dateStart = MapToObject.toDateTimeDate(uiEvent.params["dateStart"] as Map<String, Any?>),
                    sectionInterval = MapToObject.toTodoSectionInterval(uiEvent.params["sectionInterval"] as Map<String, Any?>)
                )
            }
            "UpdateCommentEvent" -> {
                // "text" fills text and "comment" fills comment.
                UpdateCommentEvent(
                    text = uiEvent.params["text"] as String, 
                    comment = uiEvent.params["comment"] as String
                )
            }
            "RequestSwatchesForPhotoEvent" -> {
                RequestSwatchesForPhotoEvent(
                    uiEvent.params["photoId"] as String
                )
            }
            "ToggleArchiveEvent" -> {
                ToggleArchiveEvent(
                    uiEvent.params["note"] as String
                )
            }
            "SelectEntryEvent" -> {
                SelectEntryEvent(
                    uiEvent.params["entry"] as String
                )
            }
            "AddCommentEvent" -> {
                AddCommentEvent(
                    text = uiEvent.params["text"] as String, 
                    commentable = MapToObject.toItem(uiEvent.params["commentable"] as Map<String, Any?>) as Item<Commentable>
                )
            }
            "AddItemToEntriesEvent" -> {
                // Each element of entries is converted with MapToObject.toEntity and cast to
                // Entry. Unlike the casts to generic Item types, this cast is fully checked at
                // runtime, so an element that converts to another type throws ClassCastException
                // here.
                AddItemToEntriesEvent(
                    entries = (uiEvent.params["entries"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as Entry }, 
                    item = MapToObject.toItem(uiEvent.params["item"] as Map<String, Any?>) as Item<DetailItem>
                )
            }
            "DeleteItemEvent" -> {
                // Reads only noteItem. Other keys sent with this name are ignored.
                DeleteItemEvent(
                    uiEvent.params["noteItem"] as String
                )
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
