/*
 * Converts EditScheduledDateItemEvent values back to text. stringify encodes an event as JSON with
 * the serializer of its own class, and getName gives the name string that
 * EditScheduledDateItemEventParser.toEvent dispatches on. Both functions test the runtime type
 * with the same is branches in the same order. Both throw IllegalArgumentException for any type
 * without a branch, including DataChangedElsewhereEvent, which the parser can create. The JvmName
 * keeps the Java facade class named EditScheduledDateItemEventParserKt; without it, the file name
 * would give EditScheduledDateItemEventParserKtKt.
 */
@file:JvmName("EditScheduledDateItemEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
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
 * Each branch passes the exact serializer of the matched subtype. For example, a SaveEvent goes
 * through SaveEvent.serializer(), so the output is shaped by SaveEvent's own fields rather than by
 * the EditScheduledDateItemEvent type.
 */
fun EditScheduledDateItemEvent.stringify(): String = when(this) {
  is LoadSchedulerEvent -> JSON.stringify(LoadSchedulerEvent.serializer(), this)
  is FindValidDateOfSchedulingDateEvent -> JSON.stringify(FindValidDateOfSchedulingDateEvent.serializer(), this)
  is SaveAndExportToGoogleCalendarEvent -> JSON.stringify(SaveAndExportToGoogleCalendarEvent.serializer(), this)
  is SaveEvent -> JSON.stringify(SaveEvent.serializer(), this)
  is DeleteEvent -> JSON.stringify(DeleteEvent.serializer(), this)
  is FindAppropriateOrderEvent -> JSON.stringify(FindAppropriateOrderEvent.serializer(), this)
  is NewTaskAsParentEvent -> JSON.stringify(NewTaskAsParentEvent.serializer(), this)
  is PrepareDateSchedulerAndStartEditingEvent -> JSON.stringify(PrepareDateSchedulerAndStartEditingEvent.serializer(), this)
  else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * The strings equal both the class names and the toEvent keys, so renaming or adding an event
 * class means changing this list, stringify and the parser together.
 */
fun EditScheduledDateItemEvent.getName(): String = when(this) {
  is LoadSchedulerEvent -> "LoadSchedulerEvent"
  is FindValidDateOfSchedulingDateEvent -> "FindValidDateOfSchedulingDateEvent"
  is SaveAndExportToGoogleCalendarEvent -> "SaveAndExportToGoogleCalendarEvent"
  is SaveEvent -> "SaveEvent"
  is DeleteEvent -> "DeleteEvent"
  is FindAppropriateOrderEvent -> "FindAppropriateOrderEvent"
  is NewTaskAsParentEvent -> "NewTaskAsParentEvent"
  is PrepareDateSchedulerAndStartEditingEvent -> "PrepareDateSchedulerAndStartEditingEvent"
  else -> throw IllegalArgumentException("event is not serializable: $this")
}
