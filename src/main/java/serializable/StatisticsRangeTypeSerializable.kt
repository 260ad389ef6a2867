/*
 * Wraps a StatisticsRangeType as an integer code for JSON storage and turns the code back into the
 * type.
 */
package serializable

import business.useCase.StatisticsRangeType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class StatisticsRangeTypeSerializable(
        val type: Int
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toStatisticsRangeType() : StatisticsRangeType {
        // Codes 0, 1 and 2 map to Week, Month and Year; any other value, such as 3, throws
        // IllegalArgumentException.
        return when(type) {
            0 -> StatisticsRangeType.Week
            1 -> StatisticsRangeType.Month
            2 -> StatisticsRangeType.Year
            else -> throw IllegalArgumentException("StatisticsRangeTypeSerializable toStatisticsRangeType with type $type")
        }
    }
}
