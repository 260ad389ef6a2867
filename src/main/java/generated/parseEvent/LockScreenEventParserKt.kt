/*
 * Both functions throw IllegalArgumentException for every lock screen event, so none of these
 * events can be stringified or named here.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.lockScreen.LockScreenEvent

fun LockScreenEvent.stringify(): String {
    throw IllegalArgumentException("event is not serializable: $this")
}

fun LockScreenEvent.getName(): String {
    throw IllegalArgumentException("event is not serializable: $this")
}
