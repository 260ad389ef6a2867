/*
 * Writes an EditSchedulerEvent out as a name plus JSON text, the reverse of
 * EditSchedulerEventParser.toEvent. getName yields the literal that toEvent switches on, and
 * stringify yields the text it expects under "jsonString". Both dispatch on the runtime subtype.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editScheduler.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editScheduler.EditSchedulerEvent
import org.welvitra.diary.core.presentation.screen.editScheduler.LoadScheduledItemsEvent
import org.welvitra.diary.core.presentation.screen.editScheduler.SaveEvent

/**
 * A subtype with no branch here falls to else and throws, so a new event needs a branch in
 * stringify, getName and toEvent.
 */
fun EditSchedulerEvent.stringify(): String {
    return when(this) {
        is LoadScheduledItemsEvent -> JSON.stringify(LoadScheduledItemsEvent.serializer(), this)
        is SaveEvent -> JSON.stringify(SaveEvent.serializer(), this)
        is DeleteEvent -> JSON.stringify(DeleteEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}

fun EditSchedulerEvent.getName(): String {
    return when(this) {
        is LoadScheduledItemsEvent -> "LoadScheduledItemsEvent"
        is SaveEvent -> "SaveEvent"
        is DeleteEvent -> "DeleteEvent"
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}
