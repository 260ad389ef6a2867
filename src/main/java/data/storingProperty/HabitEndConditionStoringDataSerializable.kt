/*
 * Stores a habit end condition as versioned JSON. The extension function converts the condition to
 * its serializable form and copies the fields here with the current schema number. stringify
 * encodes the record, and toHabitEndCondition rebuilds the condition from the stored fields.
 */
package data.storingProperty

import entity.support.habit.HabitEndCondition
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import serializable.DateTimeDateSerializable
import serializable.HabitEndConditionSerializable
import serializable.toSerializable

@Serializable
data class HabitEndConditionStoringDataSerializable(
        val schema: Int = CURRENT_SCHEMA,
        val type: Int,
        val numberInt: Int? = null,
        val numberDouble: Double? = null,
        val endDate: DateTimeDateSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * The schema is not passed on, so it has no effect on the rebuilt condition.
     */
    fun toHabitEndCondition() = HabitEndConditionSerializable(type, numberInt, numberDouble, endDate).toHabitEndCondition()
}

fun HabitEndCondition.toStoringDataSerializable() = toSerializable().let {
    HabitEndConditionStoringDataSerializable(CURRENT_SCHEMA, it.type, it.numberInt, it.numberDouble, it.endDate)
}

private const val CURRENT_SCHEMA = 1
