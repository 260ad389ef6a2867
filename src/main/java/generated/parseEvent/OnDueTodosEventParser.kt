package generated.parseEvent

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.onDueTodos.DeferUntilTomorrowEvent
import org.welvitra.diary.core.presentation.screen.onDueTodos.DeleteEvent
import org.welvitra.diary.core.presentation.screen.onDueTodos.DismissEvent
import org.welvitra.diary.core.presentation.screen.onDueTodos.MarkAsDoneEvent
import org.welvitra.diary.core.presentation.screen.onDueTodos.OnDueTodosEvent
import org.welvitra.diary.core.presentation.screen.onDueTodos.QueryOnDueTodosEvent
import org.welvitra.diary.core.presentation.screen.onDueTodos.SetReminderEvent
import org.welvitra.diary.core.presentation.screen.onDueTodos.UndoConsumeTodoSectionEvent
import org.welvitra.diary.core.presentation.screen.onDueTodos.UpdateIntervalEvent

object OnDueTodosEventParser {
  fun toEvent(uiEvent: UIEvent): OnDueTodosEvent =  when(uiEvent.eventName) {
    "QueryOnDueTodosEvent" -> {
      QueryOnDueTodosEvent
    }
    "SetReminderEvent" -> {
      val reminderTime = MapToObject.toDateTime(uiEvent.params["reminderTime"] as Map<String, Any?>)
      val todoSection = uiEvent.params["todoSection"] as String
      SetReminderEvent(reminderTime = reminderTime,todoSection = todoSection)
    }
    "UpdateIntervalEvent" -> {
      val todoSection = uiEvent.params["todoSection"] as String
      // start goes through the date-only converter, unlike the date-time converter used for
      // reminderTime.
      val start = MapToObject.toDateTimeDate(uiEvent.params["start"] as Map<String, Any?>)
      val interval = MapToObject.toTodoSectionInterval(uiEvent.params["interval"] as Map<String, Any?>)
      UpdateIntervalEvent(todoSection = todoSection,start = start,interval = interval)
    }
    "DeferUntilTomorrowEvent" -> {
      val todoSection = uiEvent.params["todoSection"] as String
      DeferUntilTomorrowEvent(todoSection = todoSection)
    }
    "DeleteEvent" -> {
      val todoSection = uiEvent.params["todoSection"] as String
      DeleteEvent(todoSection = todoSection)
    }
    "DismissEvent" -> {
      val id = uiEvent.params["id"] as String
      DismissEvent(id = id)
    }
    "UndoConsumeTodoSectionEvent" -> {
      val id = uiEvent.params["id"] as String
      UndoConsumeTodoSectionEvent(id = id)
    }
    "MarkAsDoneEvent" -> {
      val id = uiEvent.params["id"] as String
      MarkAsDoneEvent(id = id)
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
  }
}
