/*
 * Converts task repeat ranges to and from a serializable form, where an integer type tag selects
 * the range kind and a nullable end date is used only when the range is bounded. Dates pass
 * through DateTimeDateSerializable on both sides, and toMap turns the record into a JSON object
 * map.
 */
package serializable

import entity.TaskRepeatRange
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
data class TaskRepeatRangeSerializable(val type: Int, val from: DateTimeDateSerializable, val to: DateTimeDateSerializable? = null) {

    // type 0 is an open range starting at "from", type 1 is bounded by "from" and "to"
    fun toTaskRepeatRange(): TaskRepeatRange {
        return when(type) {
            0 -> TaskRepeatRange.From(from.toDateTimeDate())
            // The non-null assertion means a type 1 record without "to" throws
            // NullPointerException instead of yielding a range.
            1 -> TaskRepeatRange.Between(from.toDateTimeDate(), to!!.toDateTimeDate())
            else -> throw IllegalArgumentException("TaskRepeatRangeSerializable toTaskRepeatRange with type $type")
        }
    }

    fun toMap(): Map<String, Any> {
        // This encodes itself to a JSON string and then parses that string back as a JsonObject,
        // so the map's values are JSON elements.
        return parse(JSON, JsonObject.serializer(), stringify(JSON, serializer(), this))
    }
}
