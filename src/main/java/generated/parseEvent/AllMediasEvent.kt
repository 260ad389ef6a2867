/*
 * Both functions have only an else branch, so every AllMediasEvent passed to stringify or getName
 * throws IllegalArgumentException naming the event.
 */
@file:JvmName("AllMediasEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.allMedias.AllMediasEvent

fun AllMediasEvent.stringify(): String {
    return when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun AllMediasEvent.getName(): String {
    return when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
