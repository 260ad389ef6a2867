/*
 * Holds a repeat exception in a JSON-serializable form, where an integer type code decides which
 * optional list matters, and converts it back to the domain exception or to a generic map.
 */
package serializable

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
data class OldRepeatExceptionSerializable(
    val type: Int,
    val daysOfWeek: List<WeekDaySerializable>? = null,
    val daysOfMonth: List<Int>? = null
) {
    fun toRepeatException(): OldRepeatException {
        when (type) {
            // Type 0 needs daysOfWeek and throws on a null list, while type 1 treats a missing
            // daysOfMonth as empty.
            0 -> return OldRepeatException.DaysOfWeek(daysOfWeek!!.map { it.toWeekDay() })
            1 -> return OldRepeatException.DaysOfMonth(daysOfMonth ?: emptyList())
        }

        throw IllegalArgumentException("TaskRepeatExceptionSerializable toTaskRepeatException with type ${type}")
    }

    fun toMap(): Map<String, Any?> {
        val string = stringify(JSON, serializer(), this)
        return parse(JSON, JsonObject.serializer(), string)
    }
}
