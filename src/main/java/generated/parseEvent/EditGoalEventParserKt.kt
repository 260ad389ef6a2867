/*
 * Turns an edit-goal screen event into JSON text and into a fixed type name; the two functions
 * test the same four event types, each needs a matching branch, and any other EditGoalEvent
 * subtype makes either one throw.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editGoal.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editGoal.EditGoalEvent
import org.welvitra.diary.core.presentation.screen.editGoal.FinalizeCurrentRangeOfRepeatableGoalEvent
import org.welvitra.diary.core.presentation.screen.editGoal.SaveEvent
import org.welvitra.diary.core.presentation.screen.editGoal.SetStateEvent

/**
 * The inner three-argument stringify is the imported helper, not this extension, because the
 * argument lists differ; each branch passes the serializer of the exact runtime type, so the JSON
 * holds only that type's fields.
 */
public fun EditGoalEvent.stringify(): String = when(this) {
    is SaveEvent -> stringify(JSON, SaveEvent.serializer(), this)
    is DeleteEvent -> stringify(JSON, DeleteEvent.serializer(), this)
    is SetStateEvent -> stringify(JSON, SetStateEvent.serializer(), this)
    is FinalizeCurrentRangeOfRepeatableGoalEvent -> stringify(JSON, FinalizeCurrentRangeOfRepeatableGoalEvent.serializer(), this)
    else -> {
        // Only a subtype with no branch above gets here, and the message embeds its toString.
        throw IllegalArgumentException("event is not serializable: $this")
    }
}

public fun EditGoalEvent.getName(): String = when(this) {
    is SaveEvent -> "SaveEvent"
    is DeleteEvent -> "DeleteEvent"
    is SetStateEvent -> "SetStateEvent"
    is FinalizeCurrentRangeOfRepeatableGoalEvent -> "FinalizeCurrentRangeOfRepeatableGoalEvent"
    else -> {
        // Gives the same message as stringify, so an unlisted subtype fails in both functions
        // alike.
        throw IllegalArgumentException("event is not serializable: $this")
    }
}
