/*
 * Stores a PeriodType as an integer code for JSON serialization.
 */
package serializable

import component.schedule.PeriodType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class PeriodTypeSerializable(
        val type: Int
) {
    fun stringify() = JSON.stringify(serializer(),this)

    fun toPeriodType(): PeriodType {
        // Code 0 maps to Week and 1 to Month, the same codes toSerializable writes; any other code
        // throws IllegalArgumentException.
        return when(type) {
            0 -> PeriodType.Week
            1 -> PeriodType.Month
            else -> throw IllegalArgumentException("PeriodTypeSerializable toPeriodType with type $type")
        }
    }
}
