/*
 * Holds a scheduling target in a serializable shape, an integer tag with a nullable week or month,
 * and can turn it back into a SchedulingTarget or write it out as JSON.
 */
package serializable

import entity.support.dateScheduler.SchedulingTarget
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SchedulingTargetSerializable(
        val type: Int,
        val week: DateTimeWeekSerializable? = null,
        val month: DateTimeMonthSerializable? = null
) {
    // type 0 carries a week, type 1 carries a month
    fun toSchedulingTarget(): SchedulingTarget {
        // Any type other than 0 or 1 throws, and a known tag whose matching field is null fails at
        // the !! instead.
        return when (type) {
            0 -> SchedulingTarget.Week(week!!.toDateTimeWeek())
            1 -> SchedulingTarget.Month(month!!.toDateTimeMonth())
            else -> throw IllegalArgumentException("SchedulingTargetSerializable toSchedulingTarget with type $type")
        }
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}
