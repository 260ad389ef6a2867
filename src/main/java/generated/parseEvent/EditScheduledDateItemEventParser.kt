/*
 * Turns a generic UIEvent into one of the EditScheduledDateItemEvent types, choosing the type by
 * the event's name. For most names the payload is a JSON string read under the params key
 * "jsonString". It is decoded with the shared JSON configuration and the serializer of the
 * matching class. One name instead builds its event from a plain id in the params, and any name
 * without a branch ends in an IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editScheduledDateItem.DataChangedElsewhereEvent
import org.welvitra.diary.core.presentation.screen.editScheduledDateItem.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editScheduledDateItem.EditScheduledDateItemEvent
import org.welvitra.diary.core.presentation.screen.editScheduledDateItem.FindAppropriateOrderEvent
import org.welvitra.diary.core.presentation.screen.editScheduledDateItem.FindValidDateOfSchedulingDateEvent
import org.welvitra.diary.core.presentation.screen.editScheduledDateItem.LoadSchedulerEvent
import org.welvitra.diary.core.presentation.screen.editScheduledDateItem.NewTaskAsParentEvent
import org.welvitra.diary.core.presentation.screen.editScheduledDateItem.PrepareDateSchedulerAndStartEditingEvent
import org.welvitra.diary.core.presentation.screen.editScheduledDateItem.SaveAndExportToGoogleCalendarEvent
import org.welvitra.diary.core.presentation.screen.editScheduledDateItem.SaveEvent

/**
 * Holds no fields, so each toEvent call works only from the UIEvent it is given and the shared
 * JSON instance.
 */
object EditScheduledDateItemEventParser {
  /**
   * Every branch either returns or throws, so the when is used as a statement and control never
   * falls past it. The name must equal a class name exactly: "SaveEvent" decodes the jsonString
   * with SaveEvent.serializer(), while "saveEvent" reaches else.
   */
  fun toEvent(uiEvent: UIEvent): EditScheduledDateItemEvent {
    // DataChangedElsewhereEvent is the one branch that skips JSON: its id is taken from
    // params["id"] and cast, so a null or non-String value makes the cast throw rather than the
    // IllegalArgumentException. The other keys are the same strings getName returns in
    // EditScheduledDateItemEventParserKt, and getName has no branch for DataChangedElsewhereEvent.
    when (uiEvent.name) {
      "SaveEvent" -> return parse(JSON, SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "FindAppropriateOrderEvent" -> return parse(JSON, FindAppropriateOrderEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "LoadSchedulerEvent" -> return parse(JSON, LoadSchedulerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "DeleteEvent" -> return parse(JSON, DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "SaveAndExportToGoogleCalendarEvent" -> return parse(JSON, SaveAndExportToGoogleCalendarEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "DataChangedElsewhereEvent" -> return DataChangedElsewhereEvent(uiEvent.params["id"] as String)
      "FindValidDateOfSchedulingDateEvent" -> return parse(JSON, FindValidDateOfSchedulingDateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "NewTaskAsParentEvent" -> return parse(JSON, NewTaskAsParentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      "PrepareDateSchedulerAndStartEditingEvent" -> return parse(JSON, PrepareDateSchedulerAndStartEditingEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
      else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
  }
}
