/*
 * Serializes an edit-scheduled-item event to JSON and names its type, for
 * EditScheduledItemEventParser.toEvent to read back. The eight branches in each function cover
 * every type that toEvent decodes from "jsonString". DataChangedElsewhereEvent is not among them,
 * so passing one to either function throws.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editScheduledItem.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.FindAppropriateOrderEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.FindValidDateOfSchedulingDateEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.LoadSchedulerEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.NewTaskAsParentEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.PrepareSchedulerAndStartEditingEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.SaveAndExportToGoogleCalendarEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.SaveEvent

/**
 * The when checks types in the order written, and the first match wins. A subtype that extended
 * one of these classes would take that class's branch and its serializer.
 */
public fun EditScheduledItemEvent.stringify(): String = when(this) {
    is LoadSchedulerEvent -> stringify(JSON, LoadSchedulerEvent.serializer(), this)
    is FindValidDateOfSchedulingDateEvent -> stringify(JSON, FindValidDateOfSchedulingDateEvent.serializer(), this)
    is SaveAndExportToGoogleCalendarEvent -> stringify(JSON, SaveAndExportToGoogleCalendarEvent.serializer(), this)
    is SaveEvent -> stringify(JSON, SaveEvent.serializer(), this)
    is DeleteEvent -> stringify(JSON, DeleteEvent.serializer(), this)
    is FindAppropriateOrderEvent -> stringify(JSON, FindAppropriateOrderEvent.serializer(), this)
    is NewTaskAsParentEvent -> stringify(JSON, NewTaskAsParentEvent.serializer(), this)
    is PrepareSchedulerAndStartEditingEvent -> stringify(JSON, PrepareSchedulerAndStartEditingEvent.serializer(), this)
    else -> {
        // Reached only by a type with no branch above, which includes DataChangedElsewhereEvent.
        throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Each string must equal the key of the matching branch in EditScheduledItemEventParser.toEvent. A
 * changed literal would make toEvent reject the event.
 */
public fun EditScheduledItemEvent.getName(): String = when(this) {
    is LoadSchedulerEvent -> "LoadSchedulerEvent"
    is FindValidDateOfSchedulingDateEvent -> "FindValidDateOfSchedulingDateEvent"
    is SaveAndExportToGoogleCalendarEvent -> "SaveAndExportToGoogleCalendarEvent"
    is SaveEvent -> "SaveEvent"
    is DeleteEvent -> "DeleteEvent"
    is FindAppropriateOrderEvent -> "FindAppropriateOrderEvent"
    is NewTaskAsParentEvent -> "NewTaskAsParentEvent"
    is PrepareSchedulerAndStartEditingEvent -> "PrepareSchedulerAndStartEditingEvent"
    else -> {
        throw IllegalArgumentException("event is not serializable: $this")
    }
}
