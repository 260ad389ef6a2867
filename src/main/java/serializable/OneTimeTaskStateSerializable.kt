/*
 * Stores a one-time task state as an integer code: 0 for OnDue, 1 for Ended, 2 for Backlog.
 */
package serializable

import entity.OneTimeTaskState

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
data class OneTimeTaskStateSerializable (
        val type: Int
) {
    /**
     * Any code outside 0 to 2 throws IllegalArgumentException naming the code.
     */
    fun toOneTimeTaskState(): OneTimeTaskState = when(type) {
        0 -> OneTimeTaskState.OnDue
        1 -> OneTimeTaskState.Ended
        2 -> OneTimeTaskState.Backlog
        else -> throw IllegalArgumentException("OneTimeTaskStateSerializable toOneTimeTaskState with type $type")
    }

    /**
     * Encodes to JSON text and parses it as a JsonObject, so Ended gives a map of type to 1, with
     * JsonElement values.
     */
    fun toMap(): Map<String, Any> = JSON.parse(JsonObject.serializer(), JSON.stringify(OneTimeTaskStateSerializable.serializer(), this))
}
