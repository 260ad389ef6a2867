package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.presentation.communication.UIEvent

object TodoSectionsTimelineStringsHelper {

    fun toEvent(uiEvent: UIEvent): TodoSectionsTimelineEvent {
            // UpdateIntervalEvent differs from RescheduleTodoSectionEvent: its start and end are
            // rebuilt as appcore.component.DateTimeDate from the withTzMillis value of the parsed
            // date, whereas dateStart is passed through as parsed. QueryEvent takes no params and
            // returns the object itself. The else branch puts the whole UIEvent into the
            // IllegalArgumentException message, so callers see its name and params.
            return when (uiEvent.eventName) {
            "UpdateIntervalEvent" -> UpdateIntervalEvent(todoSection = ((uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection), start = org.welvitra.diary.appcore.component.DateTimeDate(MapToObject.toDateTimeDate(uiEvent.params["start"] as Map<String, Any?>).withTzMillis), end = org.welvitra.diary.appcore.component.DateTimeDate(MapToObject.toDateTimeDate(uiEvent.params["end"] as Map<String, Any?>).withTzMillis))
            "SetMoodEvent" -> SetMoodEvent(moodAndFeels = (uiEvent.params["moodAndFeels"] as Map<String, Any?>?)?.let{MapToObject.toUIMoodAndFeels(it)}, hasMood = ((uiEvent.params["hasMood"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as HasMood))
            "SetTodoSectionTimeOfDayConsumedEvent" -> SetTodoSectionTimeOfDayConsumedEvent(todoSection = ((uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection), time = MapToObject.toLocalTime(uiEvent.params["time"] as Map<String, Any?>))
            "ChangeFinishedSectionStateToDoneEvent" -> ChangeFinishedSectionStateToDoneEvent(sectionId = uiEvent.params["sectionId"] as String)
            "ChangeFinishedSectionStateToDismissedEvent" -> ChangeFinishedSectionStateToDismissedEvent(sectionId = uiEvent.params["sectionId"] as String)
            "MarkOnDueSectionAsDoneEvent" -> MarkOnDueSectionAsDoneEvent(id = uiEvent.params["id"] as String)
            "DismissOnDueSectionEvent" -> DismissOnDueSectionEvent(id = uiEvent.params["id"] as String)
            "SetReminderEvent" -> SetReminderEvent(reminderTime = MapToObject.toDateTime(uiEvent.params["reminderTime"] as Map<String, Any?>), todoSection = ((uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection))
            "DeferUntilTomorrowEvent" -> DeferUntilTomorrowEvent(todoSection = ((uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection))
            "UndoConsumeTodoSectionEvent" -> UndoConsumeTodoSectionEvent(id = uiEvent.params["id"] as String)
            "QueryEvent" -> QueryEvent
            "AddCommentEvent" -> AddCommentEvent(text = uiEvent.params["text"] as String, commentable = ((uiEvent.params["commentable"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Commentable))
            "UpdateCommentEvent" -> UpdateCommentEvent(newText = uiEvent.params["newText"] as String, comment = ((uiEvent.params["comment"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Comment))
            "DeleteCommentEvent" -> DeleteCommentEvent(comment = ((uiEvent.params["comment"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Comment))
            "RescheduleTodoSectionEvent" -> RescheduleTodoSectionEvent(todoSection = ((uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection), dateStart = MapToObject.toDateTimeDate(uiEvent.params["dateStart"] as Map<String, Any?>), todoSectionInterval = MapToObject.toTodoSectionInterval(uiEvent.params["todoSectionInterval"] as Map<String, Any?>))
            "DeleteEvent" -> DeleteEvent(todoSection = ((uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection))
            
            else -> { throw IllegalArgumentException("toEvent: no support for ${uiEvent}") }
        }
    }
}
