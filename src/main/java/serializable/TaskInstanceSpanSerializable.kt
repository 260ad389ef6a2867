/*
 * Flat, JSON-ready form of TaskInstanceSpan: type 0 holds a daysCount, type 1 means indefinite.
 * stringify encodes it through the shared JSON component.
 */
package serializable

import entity.TaskInstanceSpan
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import utils.atLeastOne

@Serializable
data class TaskInstanceSpanSerializable(
        //days -> 0
        //indefinite -> 1
        val type: Int,
        val daysCount: Int? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Type 1 ignores daysCount, and any type other than 0 or 1 throws IllegalArgumentException.
     */
    fun toTaskInstanceSpan(): TaskInstanceSpan = when(type){
        // A null daysCount fails here on !!.
        0 -> TaskInstanceSpan.Days(daysCount!!.atLeastOne())
        1 -> TaskInstanceSpan.Indefinite
        else -> throw IllegalArgumentException("TaskInstanceSpanSerializable toTaskInstanceSpan with type $type")
    }
}
