/*
 * Holds serialization and naming functions for ConfigNoteWidgetEvent. Both when expressions have
 * just an else branch, so every call throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.configNoteWidget.ConfigNoteWidgetEvent

fun ConfigNoteWidgetEvent.stringify(): String {
    return when(this) {

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun ConfigNoteWidgetEvent.getName(): String {
    return when(this) {

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
