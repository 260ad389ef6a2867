/*
 * Flat record of a habit end condition: an integer kind code plus only the payload field that kind
 * uses, encoded with the shared JSON component and decoded by matching the code.
 */
package serializable

import entity.support.habit.HabitEndCondition
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class HabitEndConditionSerializable(
        val type: Int,
        val numberInt: Int? = null,
        val numberDouble: Double? = null,
        val endDate: DateTimeDateSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(HabitEndConditionSerializable.serializer(), this)
    }

    /**
     * Requires the field for the code: type 1 with numberInt null fails at !! with
     * NullPointerException, and an unknown code such as 7 throws IllegalArgumentException.
     */
    fun toHabitEndCondition(): HabitEndCondition {
        return when (type) {
            HabitEndCondition.Manual::class.getIntValue() -> HabitEndCondition.Manual
            HabitEndCondition.BySuccessDays::class.getIntValue() -> HabitEndCondition.BySuccessDays(numberInt!!)
            HabitEndCondition.ByCompletions::class.getIntValue() -> HabitEndCondition.ByCompletions(numberDouble!!)
            HabitEndCondition.ByDate::class.getIntValue() -> HabitEndCondition.ByDate(endDate!!.toDateTimeDate())
            HabitEndCondition.AllKPIsReached::class.getIntValue() -> HabitEndCondition.AllKPIsReached
            else -> throw IllegalArgumentException("HabitEndConditionSerializable toHabitEndCondition with type $type")
        }
    }
}
