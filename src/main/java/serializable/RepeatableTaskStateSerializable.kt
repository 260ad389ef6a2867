/*
 * Maps a repeatable task state between this JSON-serializable record (an integer type code plus an
 * optional until date) and the domain state.
 */
package serializable

import entity.RepeatableTaskState
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
data class RepeatableTaskStateSerializable(
        val type: Int,
        val until: DateTimeDateSerializable? = null
) {
    fun toRepeatableTaskState(): RepeatableTaskState {
        return when (type) {
            0 -> RepeatableTaskState.OnDue
            1 -> RepeatableTaskState.Ended
            // Type 2 needs until to be set, so a record with type 2 and a null until throws here.
            2 -> RepeatableTaskState.Paused(until!!.toDateTimeDate())
            else -> throw IllegalArgumentException("RepeatableTaskStateSerializable toRepeatableTaskState with type $type")
        }
    }

    fun toMap(): Map<String, Any> {
        // Encoding to JSON text and parsing that text back as a JsonObject gives the map form.
        val s = JSON.stringify(serializer(),  this)
        return JSON.parse(JsonObject.serializer(), s)
    }
}
