/*
 * Both functions contain only an else branch, so stringify and getName throw
 * IllegalArgumentException for every AllTasksEvent, with the event in the message.
 */
@file:JvmName("AllTasksEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.allTasks.AllTasksEvent

fun AllTasksEvent.stringify(): String {
    return when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun AllTasksEvent.getName(): String {
    return when (this) {
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
