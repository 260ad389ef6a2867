/*
 * Converts scheduler instance info to and from a flat serializable form keyed by an integer type
 * code, so toSerializable and toSchedulerInstanceInfo round-trip each variant. stringify renders
 * that form as JSON through the shared JSON component.
 */
package serializable

import entity.support.dateScheduler.SchedulerInstanceInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

// type: 0 = persisted auto, 1 = persisted custom, 2 = anticipated
@Serializable
data class SchedulerInstanceInfoSerializable(
    val type: Int,
    val scheduler: String = "empty",
    val date: DateTimeDateSerializable? = null
) {
    fun stringify() = JSON.stringify(serializer(), this)
    fun toSchedulerInstanceInfo(): SchedulerInstanceInfo {

        return when (type) {
            // Types 0 and 2 need a date; if it is missing, the !! throws NullPointerException
            // rather than the IllegalArgumentException below.
            0 -> SchedulerInstanceInfo.Persisted.Auto(scheduler, date!!.toDateTimeDate())
            1 -> SchedulerInstanceInfo.Persisted.Custom(scheduler)
            2 -> SchedulerInstanceInfo.Anticipated(scheduler, date!!.toDateTimeDate())
            else -> throw IllegalArgumentException("ScheduledDateItemInfoSerializable toScheduledDateItemInfo with type $type")
        }
    }

}

fun SchedulerInstanceInfo.toSerializable(): SchedulerInstanceInfoSerializable {
    return when (this) {
        is SchedulerInstanceInfo.Persisted.Auto -> {
            SchedulerInstanceInfoSerializable(0, scheduler, date.toSerializable())
        }
        is SchedulerInstanceInfo.Persisted.Custom -> {
            // Custom carries no date, so the field stays null.
            SchedulerInstanceInfoSerializable(1, scheduler)
        }
        is SchedulerInstanceInfo.Anticipated -> {
            SchedulerInstanceInfoSerializable(2, scheduler, date.toSerializable())
        }
    }
}
