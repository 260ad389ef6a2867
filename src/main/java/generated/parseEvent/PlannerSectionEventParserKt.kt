/*
 * Encoding and naming for planner-section events, mirroring PlannerSectionEventParser. A LoadEvent
 * is written with its own serializer and named "LoadEvent".
 */
@file:JvmName("PlannerSectionEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.plannerSection.LoadEvent
import org.welvitra.diary.core.presentation.screen.plannerSection.PlannerSectionEvent

fun PlannerSectionEvent.stringify(): String {
    return when (this) {
        is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * The tag "LoadEvent" is shared with other screens' LoadEvent types, so the screen rather than the
 * name decides which parser reads it back.
 */
val PlannerSectionEvent.name: String
    get() {
        return when (this) {
            is LoadEvent -> "LoadEvent"
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
