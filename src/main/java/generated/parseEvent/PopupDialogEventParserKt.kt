/*
 * Encodes an AddInboxItemEvent to JSON with its own serializer and names it "AddInboxItemEvent",
 * which is the string PopupDialogEventParser.toEvent matches.
 */
@file:JvmName("PopupDialogEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.popupDialog.AddInboxItemEvent
import org.welvitra.diary.core.presentation.screen.popupDialog.PopupDialogEvent

fun PopupDialogEvent.stringify(): String {
    // Any other PopupDialogEvent subtype reaches else and throws IllegalArgumentException, both
    // here and in name.
    return when (this) {
        is AddInboxItemEvent -> JSON.stringify(AddInboxItemEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val PopupDialogEvent.name: String
    get() {
        return when (this) {
            is AddInboxItemEvent -> "AddInboxItemEvent"
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
