/*
 * Converts each HabitGoal variant to and from a flat record holding an integer type code plus
 * optional fields, and renders that record as JSON text. toSerializable fills only the field its
 * variant needs, and toHabitGoal switches on the code to read that field back. Both directions
 * rely on the KClass.intValue mapping at the end of the file.
 */
package serializable

import component.habit.HabitGoal
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

@Serializable
data class HabitGoalSerializable(
        val type: Int,
        val endDate: DateTimeDateSerializable? = null,
        val numberInt: Int? = null,
        val numberDouble: Double? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Each branch force-unwraps its field, so a record whose needed field is null throws
     * NullPointerException; for example, type 1 with numberInt null fails.
     */
    fun toHabitGoal(): HabitGoal {
        return when (type) {
            HabitGoal.ByEndDate::class.intValue -> {
                HabitGoal.ByEndDate(
                        endDate = endDate?.toDateTimeDate()!!
                )
            }
            HabitGoal.CompletedDays::class.intValue -> {
                HabitGoal.CompletedDays(
                        number = numberInt!!
                )
            }
            // Only CompletionAmount reads numberDouble; CompletedDays and Streak share numberInt.
            HabitGoal.CompletionAmount::class.intValue -> {
                HabitGoal.CompletionAmount(
                        number = numberDouble!!
                )
            }
            HabitGoal.Streak::class.intValue -> {
                HabitGoal.Streak(
                        number = numberInt!!
                )
            }
            else -> {
                throw IllegalArgumentException("HabitGoalSerializable toHabitGoal with type " + type)
            }
        }
    }
}

/**
 * For example, Streak(5) becomes type 3 with numberInt 5, leaving endDate and numberDouble null.
 */
fun HabitGoal.toSerializable(): HabitGoalSerializable {
    return when (this) {
        is HabitGoal.ByEndDate -> {
            HabitGoalSerializable(
                    type = HabitGoal.ByEndDate::class.intValue,
                    endDate = endDate.toSerializable()
            )
        }
        is HabitGoal.CompletedDays -> {
            HabitGoalSerializable(
                    type = HabitGoal.CompletedDays::class.intValue,
                    numberInt = number
            )
        }
        is HabitGoal.CompletionAmount -> {
            HabitGoalSerializable(
                    type = HabitGoal.CompletionAmount::class.intValue,
                    numberDouble = number
            )
        }
        is HabitGoal.Streak -> {
            HabitGoalSerializable(
                    type = HabitGoal.Streak::class.intValue,
                    numberInt = number
            )
        }
    }
}

/**
 * Uses the instance's runtime class, so it gives the same code as the class mapping below.
 */
val HabitGoal.intValue: Int
    get() = this::class.intValue

// Type code stored in HabitGoalSerializable.type
val <T: HabitGoal> KClass<T>.intValue: Int
    get() = when(this) {
        // These codes are written into stringified data, so renumbering changes which variant
        // toHabitGoal decodes from stored records.
        HabitGoal.ByEndDate::class -> 0
        HabitGoal.CompletedDays::class -> 1
        HabitGoal.CompletionAmount::class -> 2
        HabitGoal.Streak::class -> 3
        else -> throw IllegalArgumentException()
    }
