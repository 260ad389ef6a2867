/*
 * Gives UpdateConfigsEvent, the only medias-viewer event handled, its JSON form and its parser
 * name. Any other MediasViewerEvent throws IllegalArgumentException.
 */
@file:JvmName("MediasViewerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.mediasViewer.MediasViewerEvent
import org.welvitra.diary.core.presentation.screen.mediasViewer.UpdateConfigsEvent

fun MediasViewerEvent.stringify(): String = when(this) {
    is UpdateConfigsEvent -> stringify(JSON, UpdateConfigsEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * The string matches the single case in MediasViewerEventParser.toEvent.
 */
fun MediasViewerEvent.getName() = when(this) {
    is UpdateConfigsEvent -> "UpdateConfigsEvent"
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
