/*
 * Both extensions throw IllegalArgumentException for every WhiteboardThumbnailEvent, so none of
 * these events can be stringified or named.
 */
@file:JvmName("WhiteboardThumbnailEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.whiteboardThumbnail.WhiteboardThumbnailEvent

fun WhiteboardThumbnailEvent.stringify(): String {
    throw IllegalArgumentException("event is not serializable: " + this)
}

fun WhiteboardThumbnailEvent.getName(): String {
    throw IllegalArgumentException("event is not serializable: " + this)
}
