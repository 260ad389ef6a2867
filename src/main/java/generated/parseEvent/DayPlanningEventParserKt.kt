/*
 * Handles the outgoing side of DayPlanningEvent: stringify encodes an event with its own type's
 * serializer, and getName returns the name that DayPlanningEventParser.toEvent matches on. A new
 * event type needs a branch in both functions and in the parser; without one it reaches the else
 * branch and throws.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.dayPlanning.DayPlanningEvent
import org.welvitra.diary.core.presentation.screen.dayPlanning.LoadBlocksSuggestionsFromThemesEvent
import org.welvitra.diary.core.presentation.screen.dayPlanning.LoadForDateEvent
import org.welvitra.diary.core.presentation.screen.dayPlanning.MinimizeTodayHabitsEvent

//generatedCodeStart
fun DayPlanningEvent.stringify(): String = when(this) {
    is LoadForDateEvent -> JSON.stringify(LoadForDateEvent.serializer(), this)
    is LoadBlocksSuggestionsFromThemesEvent -> JSON.stringify(LoadBlocksSuggestionsFromThemesEvent.serializer(), this)
    is MinimizeTodayHabitsEvent -> JSON.stringify(MinimizeTodayHabitsEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * Returns the bare class name; for example, a MinimizeTodayHabitsEvent yields
 * "MinimizeTodayHabitsEvent", which toEvent then uses to choose the serializer.
 */
fun DayPlanningEvent.getName(): String = when(this) {
    is LoadForDateEvent -> "LoadForDateEvent"
    is LoadBlocksSuggestionsFromThemesEvent -> "LoadBlocksSuggestionsFromThemesEvent"
    is MinimizeTodayHabitsEvent -> "MinimizeTodayHabitsEvent"
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
//generatedCodeEnd
