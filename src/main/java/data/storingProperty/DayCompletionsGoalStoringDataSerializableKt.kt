/*
 * Encodes each DayCompletionsGoal variant into its serializable record, stamping the current
 * schema and a type code; these codes must keep matching the ones toDayCompletionsGoal switches
 * on, or stored goals decode as the wrong variant.
 */
@file:JvmName("DayCompletionsGoalStoringDataSerializableKt")

package data.storingProperty

import entity.support.habit.DayCompletionsGoal

private const val CURRENT_SCHEMA = 1

private const val TYPE_NONE = 0

private const val TYPE_CONSTANT = 1

private const val TYPE_BY_DAY_OF_WEEK = 2

/**
 * The when has no else branch, so a new variant will not compile until it is given a code here.
 */
fun DayCompletionsGoal.toStoringDataSerializable(): DayCompletionsGoalStoringDataSerializable = when (this) {
    DayCompletionsGoal.None -> DayCompletionsGoalStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = TYPE_NONE,
    )
    is DayCompletionsGoal.Constant -> DayCompletionsGoalStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = TYPE_CONSTANT,
        goal = goal,
    )
    is DayCompletionsGoal.ByDayOfWeek -> DayCompletionsGoalStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = TYPE_BY_DAY_OF_WEEK,
        perDay = perDay.map { it.toStoringDataSerializable() },
    )
}
