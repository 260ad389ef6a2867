@file:JvmName("SelectNoteEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.selectNote.SelectNoteEvent

//auto generate start - do not modify this line
fun SelectNoteEvent.stringify(): String {
    // Every SelectNoteEvent falls to the else branch, so this throws; name below does likewise.
    return when(this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
val SelectNoteEvent.name: String
    get() {
        return when(this) {
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
//auto generate end
