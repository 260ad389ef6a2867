package generated.parseEvent

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.AddCommentEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.ChangeFinishedSectionStateToDismissedEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.ChangeFinishedSectionStateToDoneEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.DeferUntilTomorrowEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.DeleteCommentEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.DeleteEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.DismissOnDueSectionEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.MarkOnDueSectionAsDoneEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.QueryEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.RescheduleTodoSectionEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.SetMoodEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.SetReminderEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.SetTodoSectionTimeOfDayConsumedEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.TodoSectionsTimelineEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.UndoConsumeTodoSectionEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.UpdateCommentEvent
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.UpdateIntervalEvent

object TodoSectionsTimelineEventParser {
	fun toEvent(uiEvent: UIEvent) : TodoSectionsTimelineEvent {
		when (uiEvent.eventName) {
			"SetReminderEvent" -> {
				// The key is reminderTime, although the local value is named time. toDateTime
				// takes a full date-time map, unlike the date-only toDateTimeDate used for
				// intervals.
				val time = MapToObject.toDateTime((uiEvent.params["reminderTime"] as Map<String, Any?>))
				val todoSection = (uiEvent.params["todoSection"] as String)
				return SetReminderEvent(time, todoSection)
			}
			"ChangeFinishedSectionStateToDoneEvent" -> {
				val sectionId = (uiEvent.params["sectionId"] as String)
				return ChangeFinishedSectionStateToDoneEvent(sectionId)
			}
			"UpdateIntervalEvent" -> {
				val todoSection = (uiEvent.params["todoSection"] as String)
				// Start and end are converted independently, and nothing here checks that start
				// precedes end.
				val start = MapToObject.toDateTimeDate((uiEvent.params["start"] as Map<String, Any?>))
				val end = MapToObject.toDateTimeDate((uiEvent.params["end"] as Map<String, Any?>))
				return UpdateIntervalEvent(todoSection, start, end)
			}
			"DeferUntilTomorrowEvent" -> {
				val todoSection = (uiEvent.params["todoSection"] as String)
				return DeferUntilTomorrowEvent(todoSection)
			}
			"DismissOnDueSectionEvent" -> {
				val id = (uiEvent.params["id"] as String)
				return DismissOnDueSectionEvent(id)
			}
			"DeleteEvent" -> {
				val todoSection = (uiEvent.params["todoSection"] as String)
				return DeleteEvent(todoSection)
			}
			"SetTodoSectionTimeOfDayConsumedEvent" -> {
				val todoSection = (uiEvent.params["todoSection"] as String)
				// Only a time of day is read, via toLocalTime, with no date part.
				val time = MapToObject.toLocalTime((uiEvent.params["time"] as Map<String, Any?>))
				return SetTodoSectionTimeOfDayConsumedEvent(todoSection, time)
			}
			"SetMoodEvent" -> {
				// This is the only optional param: a missing or null moodAndFeels yields null
				// feels instead of failing, while hasMood must always be present as a map.
				val feels = (uiEvent.params["moodAndFeels"] as Map<String, Any?>?)?.let { MapToObject.toUIMoodAndFeels(it) }
				// Because of erasure, the cast to Item<HasMood> verifies only Item itself, not its
				// type argument.
				val item = MapToObject.toItem((uiEvent.params["hasMood"] as Map<String, Any?>)) as Item<HasMood>
				return SetMoodEvent(feels, item)
			}
			"UndoConsumeTodoSectionEvent" -> {
				val id = (uiEvent.params["id"] as String)
				return UndoConsumeTodoSectionEvent(id)
			}
			"RescheduleTodoSectionEvent" -> {
				val todoSection = (uiEvent.params["todoSection"] as String)
				// The date is read from the dateStart key, and the interval is a separate nested
				// map converted by toTodoSectionInterval.
				val date = MapToObject.toDateTimeDate((uiEvent.params["dateStart"] as Map<String, Any?>))
				val interval = MapToObject.toTodoSectionInterval((uiEvent.params["todoSectionInterval"] as Map<String, Any?>))
				return RescheduleTodoSectionEvent(todoSection, date, interval)
			}
			"DeleteCommentEvent" -> {
				val comment = (uiEvent.params["comment"] as String)
				return DeleteCommentEvent(comment)
			}
			"UpdateCommentEvent" -> {
				val newText = (uiEvent.params["newText"] as String)
				// The new text goes first and the comment string second, matching the
				// constructor's parameter order. Both are plain strings, so swapped keys would not
				// be caught by the casts.
				val comment = (uiEvent.params["comment"] as String)
				return UpdateCommentEvent(newText, comment)
			}
			"QueryEvent" -> {
				return QueryEvent
			}
			"AddCommentEvent" -> {
				val text = (uiEvent.params["text"] as String)
				val commentable = MapToObject.toItem((uiEvent.params["commentable"] as Map<String, Any?>)) as Item<Commentable>
				return AddCommentEvent(text, commentable)
			}
			"MarkOnDueSectionAsDoneEvent" -> {
				val id = (uiEvent.params["id"] as String)
				return MarkOnDueSectionAsDoneEvent(id)
			}
			"ChangeFinishedSectionStateToDismissedEvent" -> {
				val sectionId = (uiEvent.params["sectionId"] as String)
				return ChangeFinishedSectionStateToDismissedEvent(sectionId)
			}
			else -> throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
		}
	}
}
