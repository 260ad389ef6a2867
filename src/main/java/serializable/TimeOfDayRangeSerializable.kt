/*
 * Stores a time-of-day range as serializable start and span parts, rebuilt into the range by
 * converting each part back.
 */
package serializable

import entity.support.TimeOfDayRange

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimeOfDayRangeSerializable (
        val start: LocalTimeSerializable,
        val span: TimeSpanSerializable
) {
    /**
     * Converts start first, then span, and passes both to the TimeOfDayRange constructor.
     */
    fun toTimeOfDayRange(): TimeOfDayRange {
        return start.toLocalTime().let {
            TimeOfDayRange(it, span.toTimeSpan())
        }
    }

    fun stringify(): String {
        return getJSON().stringify(serializer(), this)
    }

}
