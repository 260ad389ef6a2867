/*
 * Holds a flat, serializable snapshot of a timer state and rebuilds the TimerState variant it
 * describes. The integer type picks the variant, and each variant reads only the fields it needs,
 * so the rest may stay at their defaults. stringify writes the snapshot with the shared JSON
 * component, while toTimerState converts nested values and millisecond timestamps into domain
 * types.
 */
package serializable

import entity.support.TimerState

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class TimerStateSerializable(
        val type: Int,
        val target: ScheduledItemIdentifierSerializable? = null,
        val executionDesignatedLength: TimeSpanSerializable? = null,
        val breakDesignatedLength: TimeSpanSerializable? = null,
        val recordedTargets: Map<String, TimerSessionTargetTimeSpentDataSerializable> =  emptyMap(),
        val currentTargetExecutingStartTime: Long? = null,
        val breakStartTime: Long? = null,
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * A required field that is null throws a NullPointerException through !!, and an unknown type
     * throws IllegalArgumentException; for example, type 2 with a null breakStartTime fails before
     * any Break is built.
     */
    fun toTimerState(): TimerState {
        return when (type) {
            // Executing requires target and currentTargetExecutingStartTime; each recordedTargets
            // key is a serialized ScheduledItemIdentifierSerializable string that is parsed back
            // into an identifier.
            0 -> {
                TimerState.Active.Execute.Executing(
                        target = target!!.toScheduledItemIdentifier(),
                        executionDesignatedLength = executionDesignatedLength?.toTimeSpan(),
                        breakDesignatedLength = breakDesignatedLength?.toTimeSpan(),
                        recordedTargets = recordedTargets.mapKeys { parse(ScheduledItemIdentifierSerializable.serializer(), it.key).toScheduledItemIdentifier() }.mapValues { it.value.toTimerSessionTargetTimeSpentData() },
                        currentTargetExecutingStartTime = currentTargetExecutingStartTime!!.toDateTimeFromNoTzMillis()

                )
            }
            // Paused builds the same target, lengths and recorded targets as Executing but takes
            // no start time.
            1 -> {
                TimerState.Active.Execute.Paused(
                        target = target!!.toScheduledItemIdentifier(),
                        executionDesignatedLength = executionDesignatedLength?.toTimeSpan(),
                        breakDesignatedLength = breakDesignatedLength?.toTimeSpan(),
                        recordedTargets = recordedTargets.mapKeys { parse(ScheduledItemIdentifierSerializable.serializer(), it.key).toScheduledItemIdentifier() }.mapValues { it.value.toTimerSessionTargetTimeSpentData() }
                )
            }
            // Idle keeps only the optional target and ignores every other field.
            3 -> {
                TimerState.Idle(
                        target = target?.toScheduledItemIdentifier()
                )
            }
            // Break ignores recordedTargets and requires breakStartTime, which is read as
            // milliseconds with no time zone.
            2 -> {
                TimerState.Active.Break(
                        target = target?.toScheduledItemIdentifier(),
                        executionDesignatedLength = executionDesignatedLength?.toTimeSpan(),
                        breakDesignatedLength = breakDesignatedLength?.toTimeSpan(),
                        breakStartTime = breakStartTime!!.toDateTimeFromNoTzMillis()
                )
            }
            else -> throw IllegalArgumentException("TimerStateSerializable toTimerState with type $type")
        }
    }
}
