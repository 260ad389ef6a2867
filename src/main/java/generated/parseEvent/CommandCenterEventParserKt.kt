/*
 * Gives a command-center screen event's JSON form and type name by testing its runtime class
 * against four subtypes. Both functions list the same classes, so a new event has to be added to
 * each of them.
 */
@file:JvmName("CommandCenterEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.commandCenter.CommandCenterEvent
import org.welvitra.diary.core.presentation.screen.commandCenter.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.commandCenter.RemoveFromHistoryEvent
import org.welvitra.diary.core.presentation.screen.commandCenter.TextFieldChangedEvent
import org.welvitra.diary.core.presentation.screen.commandCenter.ToggleIncludeArchivedEvent

fun CommandCenterEvent.stringify(): String {
    // Each branch hands the value to the shared stringify helper with the serializer for its own
    // class, since the base type alone does not pick one; unlisted subtypes throw.
    return when (this) {
        is TextFieldChangedEvent -> stringify(JSON, TextFieldChangedEvent.serializer(), this)
        is RemoveFromHistoryEvent -> stringify(JSON, RemoveFromHistoryEvent.serializer(), this)
        is LoadMoreEvent -> stringify(JSON, LoadMoreEvent.serializer(), this)
        is ToggleIncludeArchivedEvent -> stringify(JSON, ToggleIncludeArchivedEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun CommandCenterEvent.getName(): String {
    // Returns the same literals that CommandCenterEventParser.toEvent matches, so a name from here
    // selects the same class there.
    return when (this) {
        is TextFieldChangedEvent -> "TextFieldChangedEvent"
        is RemoveFromHistoryEvent -> "RemoveFromHistoryEvent"
        is LoadMoreEvent -> "LoadMoreEvent"
        is ToggleIncludeArchivedEvent -> "ToggleIncludeArchivedEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
