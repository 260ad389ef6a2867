/*
 * Holds a date range as two serializable endpoints so it can be written out as JSON and turned
 * back into a DateRange.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class DateRangeSerializable(
    val from: DateTimeDateSerializable,
    val to: DateTimeDateSerializable
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Converts each endpoint on its own and keeps from and to in the same order.
     */
    fun toDateRange() = DateRange(from.toDateTimeDate(), to.toDateTimeDate())
}
