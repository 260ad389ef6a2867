/*
 * Serializes the two medias events with the shared JSON instance and reports the names
 * MediasEventParser.toEvent matches. Other MediasEvent subtypes throw in both functions.
 */
@file:JvmName("MediasEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.medias.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.medias.MediasEvent
import org.welvitra.diary.core.presentation.screen.medias.QueryEvent

fun MediasEvent.stringify(): String = when(this) {
    is QueryEvent -> stringify(JSON, QueryEvent.serializer(), this)
    is LoadMoreEvent -> stringify(JSON, LoadMoreEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * "QueryEvent" is also returned by MapEvent.getName, so the name alone does not say which screen's
 * parser applies.
 */
fun MediasEvent.getName() = when(this) {
    is QueryEvent -> "QueryEvent"
    is LoadMoreEvent -> "LoadMoreEvent"
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
