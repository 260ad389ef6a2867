/*
 * Encodes EditDateSchedulerEvent values in the form EditDateSchedulerEventParser.toEvent reads
 * back. stringify serializes an event with its concrete class's serializer and getName returns the
 * literal toEvent matches, so putting getName's result in a UIEvent's name and stringify's output
 * under "jsonString" reaches a branch using the same serializer. Both functions cover the same
 * seven classes the parser accepts and throw IllegalArgumentException for any other subtype. The
 * JvmName annotation fixes the JVM class that holds these top-level functions.
 */
@file:JvmName("EditDateSchedulerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editDateScheduler.ApplyDefaultBlockToUpcomingCalendarSessionsEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.ApplyOrganizersToUpcomingCalendarSessionsEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.ApplyPriorityToUpcomingCalendarSessionsEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.ApplySwatchToUpcomingCalendarSessionsEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.EditDateSchedulerEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.LoadScheduledDateItemsEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.SaveEvent

/**
 * Dispatches on runtime type because each serializer is typed to one class; the smart cast in each
 * branch lets this pass as that class's value.
 */
fun EditDateSchedulerEvent.stringify(): String {
    return when(this) {
        is SaveEvent -> {
            return JSON.stringify(SaveEvent.serializer(), this)
        }
        is DeleteEvent -> {
            return JSON.stringify(DeleteEvent.serializer(), this)
        }
        is LoadScheduledDateItemsEvent -> {
            return JSON.stringify(LoadScheduledDateItemsEvent.serializer(), this)
        }
        is ApplyPriorityToUpcomingCalendarSessionsEvent -> {
            return JSON.stringify(ApplyPriorityToUpcomingCalendarSessionsEvent.serializer(), this)
        }
        is ApplySwatchToUpcomingCalendarSessionsEvent -> {
            return JSON.stringify(ApplySwatchToUpcomingCalendarSessionsEvent.serializer(), this)
        }
        is ApplyOrganizersToUpcomingCalendarSessionsEvent -> {
            return JSON.stringify(ApplyOrganizersToUpcomingCalendarSessionsEvent.serializer(), this)
        }
        is ApplyDefaultBlockToUpcomingCalendarSessionsEvent -> {
            return JSON.stringify(ApplyDefaultBlockToUpcomingCalendarSessionsEvent.serializer(), this)
        }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Returns hard-coded literals rather than reflected class names, so renaming a class leaves its
 * wire name unchanged; for example, a SaveEvent yields "SaveEvent", which toEvent decodes with
 * SaveEvent's serializer.
 */
fun EditDateSchedulerEvent.getName(): String {
    return when(this) {
        is SaveEvent -> {
            return "SaveEvent"
        }
        is DeleteEvent -> {
            // Same literal as the detail items list DeleteEvent, so the receiving parser, not the
            // name, decides the resulting class.
            return "DeleteEvent"
        }
        is LoadScheduledDateItemsEvent -> {
            return "LoadScheduledDateItemsEvent"
        }
        is ApplyPriorityToUpcomingCalendarSessionsEvent -> {
            return "ApplyPriorityToUpcomingCalendarSessionsEvent"
        }
        is ApplySwatchToUpcomingCalendarSessionsEvent -> {
            return "ApplySwatchToUpcomingCalendarSessionsEvent"
        }
        is ApplyOrganizersToUpcomingCalendarSessionsEvent -> {
            return "ApplyOrganizersToUpcomingCalendarSessionsEvent"
        }
        is ApplyDefaultBlockToUpcomingCalendarSessionsEvent -> {
            return "ApplyDefaultBlockToUpcomingCalendarSessionsEvent"
        }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
