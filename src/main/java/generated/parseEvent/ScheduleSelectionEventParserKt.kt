/*
 * Serializes a ScheduleSelectionEvent and names its subtype, the inverse of
 * ScheduleSelectionEventParser.toEvent. stringify picks the serializer of the concrete class, and
 * getName returns the string toEvent matches on; for example a SetSelectedDateEvent yields the
 * name SetSelectedDateEvent plus its JSON, which toEvent decodes with the same serializer.
 */
@file:JvmName("ScheduleSelectionEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.scheduleSelection.LoadAllBlocksAndThemesEvent
import org.welvitra.diary.core.presentation.screen.scheduleSelection.LoadMoveOrDuplicateSuggestionEvent
import org.welvitra.diary.core.presentation.screen.scheduleSelection.ScheduleSelectionEvent
import org.welvitra.diary.core.presentation.screen.scheduleSelection.SetSelectedDateEvent

fun ScheduleSelectionEvent.stringify(): String {
	// Subtypes with no branch throw IllegalArgumentException, so adding a subtype needs a branch
	// here, in getName and in toEvent.
	return when(this) {
	is LoadMoveOrDuplicateSuggestionEvent -> JSON.stringify(LoadMoveOrDuplicateSuggestionEvent.serializer(), this)
	is SetSelectedDateEvent -> JSON.stringify(SetSelectedDateEvent.serializer(), this)
	is LoadAllBlocksAndThemesEvent -> JSON.stringify(LoadAllBlocksAndThemesEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
/**
 * Changing one of these strings without the matching key in toEvent makes that event impossible to
 * parse.
 */
fun ScheduleSelectionEvent.getName(): String {
	return when(this) {
    	is LoadMoveOrDuplicateSuggestionEvent -> { "LoadMoveOrDuplicateSuggestionEvent" }
    	is SetSelectedDateEvent -> { "SetSelectedDateEvent" }
    	is LoadAllBlocksAndThemesEvent -> { "LoadAllBlocksAndThemesEvent" }
        else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
