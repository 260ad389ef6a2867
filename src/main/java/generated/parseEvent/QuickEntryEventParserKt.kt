/*
 * Both functions have only an else branch, so every QuickEntryEvent, CheckStoragePermissionEvent
 * included, makes them throw IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.quickEntry.QuickEntryEvent

fun QuickEntryEvent.stringify(): String {
    return when(this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun QuickEntryEvent.getName(): String {
    return when(this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
