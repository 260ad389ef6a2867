/*
 * Encodes a note-manager event as JSON plus its type name for NoteManagerEventParser. It covers
 * LoadEvent and LoadMoreEvent and throws IllegalArgumentException for anything else.
 */
@file:JvmName("NoteManagerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.noteManager.LoadEvent
import org.welvitra.diary.core.presentation.screen.noteManager.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.noteManager.NoteManagerEvent

fun NoteManagerEvent.stringify(): String = when(this) {
    is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
    is LoadMoreEvent -> JSON.stringify(LoadMoreEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: ${this}")
}

/**
 * The returned names are plain simple names, identical to those for the month planner's LoadEvent
 * and the new timeline's LoadMoreEvent, so the name alone does not identify the screen.
 */
fun NoteManagerEvent.getName(): String = when(this) {
    is LoadEvent -> "LoadEvent"
    is LoadMoreEvent -> "LoadMoreEvent"
    else -> throw IllegalArgumentException("event is not serializable: ${this}")
}
