/*
 * Stores a habit end policy as a type code plus the one optional field that code needs. It can
 * write itself out as JSON text and rebuild the domain policy from the code.
 */
package serializable

import entity.support.habit.HabitEndPolicy
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

// type: 0 = no ending, 1 = number of successes, 2 = end date
@Serializable
data class HabitEndPolicySerializable(
        val type: Int,
        val number: Int? = null,
        val endDate: DateTimeDateSerializable? = null
) {
    fun stringify (): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Codes 1 and 2 throw NullPointerException when their field is null, and any unknown code
     * throws IllegalArgumentException.
     */
    fun toHabitEndPolicy (): HabitEndPolicy {
        return when (type) {
            0 -> HabitEndPolicy.NoEnding
            1 -> HabitEndPolicy.NumberOfSuccess(number!!)
            2 -> HabitEndPolicy.ByEndDate(endDate?.toDateTimeDate()!!)
            else -> throw IllegalArgumentException("HabitEndPolicySerializable toHabitEndPolicy with type $type")
        }
    }
}
