/*
 * Gives the JSON text and name for an EncryptionEvent, but only EnableEvent is handled; the
 * passphrase events and data-free events that EncryptionEventParser.toEvent builds all throw in
 * both extensions.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.encryption.EnableEvent
import org.welvitra.diary.core.presentation.screen.encryption.EncryptionEvent

fun EncryptionEvent.stringify(): String {
    return when(this) {
        is EnableEvent -> JSON.stringify(EnableEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}

fun EncryptionEvent.getName(): String {
    return when(this) {
        is EnableEvent -> "EnableEvent"
        else -> throw IllegalArgumentException("event is not serializable: ${this}")
    }
}
