package serializable

import entity.support.WeekDay
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
data class WeekDaySerializable(
    val type: Int
) {
    /**
     * Monday is 0 through Sunday is 6; any code outside 0..6 throws.
     */
    fun toWeekDay(): WeekDay = when (type) {
        0 -> WeekDay.Monday
        1 -> WeekDay.Tuesday
        2 -> WeekDay.Wednesday
        3 -> WeekDay.Thursday
        4 -> WeekDay.Friday
        5 -> WeekDay.Saturday
        6 -> WeekDay.Sunday
        else -> throw IllegalArgumentException("WeekDaySerializable toWeekDay with type $type")
    }

    /**
     * Encodes to a JSON string and parses that back as a JsonObject, which is a Map, e.g.
     * Wednesday gives {"type": 2}.
     */
    fun toMap(): Map<String, Any> = JSON.run {
        val string = stringify(serializer(), this@WeekDaySerializable)
        parse(JsonObject.serializer(), string)
    }
    fun stringify(): String = JSON.stringify(serializer(), this)
}
