/*
 * Holds a month and year as a serializable snapshot of DateTimeMonth. stringify encodes it as JSON
 * through the shared JSON instance, and toDateTimeMonth builds a DateTimeMonth from the stored
 * fields.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class DateTimeMonthSerializable(
        val month: Int,
        val year: Int
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toDateTimeMonth(): DateTimeMonth {
        return DateTimeMonth(month, year)
    }
}
