/*
 * Holds a klock DateTimeRange as two DateTimeSerializable endpoints, so the whole range encodes as
 * one nested JSON object.
 */
package serializable

import com.soywiz.klock.DateTimeRange
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class DateTimeRangeSerializable(
        val from: DateTimeSerializable,
        val to: DateTimeSerializable
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toDateTimeRange(): DateTimeRange {
        // Each endpoint is converted back to a DateTime on its own before the range is rebuilt.
        return DateTimeRange(from.toDateTime(), to.toDateTime())
    }
}
