/*
 * Stores a habit goal as a versioned record that serializes to JSON and converts back to a
 * HabitGoal, choosing the decoding path by its schema number.
 */
package data.storingProperty

import component.habit.HabitGoal
import component.schedule.toHabitGoal
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import serializable.DateTimeDateSerializable
import serializable.EndPolicySerializable
import serializable.HabitGoalSerializable

@Serializable
data class HabitGoalStoringDataSerializable(
        val schema: Int = 1,
        val type: Int,
        val number: Int? = null,
        val endDate: DateTimeDateSerializable? = null,
        val numberDouble: Double? = null
) {

    //Storing string is in JSON format
    fun stringify(): String {
        return JSON.stringify(HabitGoalStoringDataSerializable.serializer(), this)
    }

    fun toHabitGoal(): HabitGoal? {
        // Schemas other than 1 or 2 throw IllegalArgumentException instead of returning null.
        return when(schema) {
            1 -> {
                // Schema 1 reads only type, number and endDate, ignoring numberDouble, by going
                // through an end policy first.
                val enPolicySerializable = EndPolicySerializable(type, number, endDate)
                enPolicySerializable.toEndPolicy().toHabitGoal()
            }
            2 -> HabitGoalSerializable(type, endDate, number, numberDouble).toHabitGoal()
            else -> throw IllegalArgumentException()
        }
    }
}
