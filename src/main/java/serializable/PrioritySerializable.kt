/*
 * Wraps a Priority as its integer code so it can be written as JSON, and turns a decoded code back
 * into LOW, MEDIUM or HIGH.
 */
package serializable

import entity.support.Priority
import entity.support.intValue

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class PrioritySerializable(val type: Int){
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toPriority(): Priority {
        return when (type) {
            Priority.LOW.intValue -> Priority.LOW
            Priority.MEDIUM.intValue -> Priority.MEDIUM
            // Any code other than these three intValue results throws IllegalArgumentException
            // with no message.
            Priority.HIGH.intValue -> Priority.HIGH
            else -> throw IllegalArgumentException()
        }
    }
}
