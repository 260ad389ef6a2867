/*
 * Serializable holder for one target's start time, kept as no-timezone milliseconds, and its total
 * time; it can render itself as JSON and convert back to the domain type.
 */
package serializable

import entity.support.TimerSessionTargetTimeSpentData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class TimerSessionTargetTimeSpentDataSerializable(
    val startedTime: Long,
    val totalTime: TimeSpanSerializable
) {
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * Inverse of TimerSessionTargetTimeSpentData.toSerializable: the milliseconds become a
     * date-time again.
     */
    fun toTimerSessionTargetTimeSpentData(): TimerSessionTargetTimeSpentData = TimerSessionTargetTimeSpentData(
        startedTime = startedTime.toDateTimeFromNoTzMillis(),
        totalTime = totalTime.toTimeSpan()
    )
}
