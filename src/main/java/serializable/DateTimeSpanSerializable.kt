/*
 * Holds the seven fields of a klock DateTimeSpan as plain serializable Ints, each defaulting to 0.
 * It rebuilds a span from them, getting null if tryOrNull yields null, and renders itself as JSON
 * through the shared JSON component.
 */
package serializable

import com.soywiz.klock.DateTimeSpan
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import utils.tryOrNull

@Serializable
data class DateTimeSpanSerializable(
        val years: Int = 0,
        val months: Int = 0,
        val weeks: Int = 0,
        val days: Int = 0,
        val hours: Int = 0,
        val minutes: Int = 0,
        val seconds: Int = 0

) {
    fun toDateTimeSpan(): DateTimeSpan? {
        return tryOrNull { DateTimeSpan(years, months, weeks, days, hours, minutes, seconds) }
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}
