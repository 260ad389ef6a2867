/*
 * A serializable hour and minute pair that clamps out-of-range values when turned back into a
 * LocalTime.
 */
package serializable

import kotlinx.serialization.Serializable
import support.LocalTime

@Serializable
data class LocalTimeSerializable(
        val hour: Int,
        val minute: Int
) {
    /**
     * Example: hour 25 and minute -3 become 23 and 0, giving 23:00.
     */
    fun toLocalTime(): LocalTime {
        val hour = hour
                .coerceAtLeast(0)
                .coerceAtMost(23)
        val minute = minute
                .coerceAtLeast(0)
                .coerceAtMost(59)
        return LocalTime(hour, minute)
    }
}
