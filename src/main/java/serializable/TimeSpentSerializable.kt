/*
 * Wraps a list of session records for serialization, and conversion in either direction maps each
 * session and keeps list order.
 */
package serializable

import entity.support.TimeSpent
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimeSpentSerializable(
        val sessions: List<TimeSpentSessionSerializable>
) {
    fun stringify() = JSON.stringify(serializer(), this)

    fun toTimeSpent() = TimeSpent(sessions.map { it.toTimeSpentSession() })
}
