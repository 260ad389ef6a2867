/*
 * Stores a recorded timer session as JSON: an integer type code, a date-time range and per-item
 * targets defaulting to empty. toTimerRecordedSession maps code 0 to Execute and 1 to Break,
 * converting nested values back; other codes throw IllegalArgumentException.
 */
package serializable

import entity.support.TimerRecordedSession
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimerRecordedSessionSerializable(
    val type: Int,
    val range: DateTimeRangeSerializable,
    val targets: Map<ScheduledItemIdentifierSerializable, TimerSessionTargetTimeSpentDataSerializable> = emptyMap()
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTimerRecordedSession(): TimerRecordedSession {
        return when (this.type) {
            0 -> { // execute
                // mapKeys keeps the later entry when two keys convert to equal identifiers.
                TimerRecordedSession.Execute(
                    range = this.range.toDateTimeRange(),
                    targets = this.targets.mapKeys { it.key.toScheduledItemIdentifier() }.mapValues { it.value.toTimerSessionTargetTimeSpentData() }
                )
            }
            1 -> { // break
                // Targets are dropped for breaks.
                TimerRecordedSession.Break(
                    range = this.range.toDateTimeRange()
                )
            }
            else -> throw IllegalArgumentException("TimerRecordedSessionSerializable toTimerRecordedSession with type ${this.type}")
        }
    }
}
