/*
 * Stores a WeekDayGoal as a kotlinx-serializable pair of week day and optional goal; an absent
 * goal reads back as null.
 */
package data.storingProperty

import entity.support.habit.WeekDayGoal
import kotlinx.serialization.Serializable
import serializable.WeekDaySerializable

/**
 * Serializable form of [WeekDayGoal] used for storing.
 */
@Serializable
data class WeekDayGoalStoringDataSerializable(
        val weekDay: WeekDaySerializable,
        val goal: Int? = null
) {
    /**
     * Rebuilds the domain value by converting the stored week day back and passing goal through.
     */
    fun toWeekDayGoal() = WeekDayGoal(weekDay.toWeekDay(), goal)
}
