/*
 * Maps a domain habit end condition to its render-data variant, copying counts unchanged and
 * converting the end date with its own toRD.
 */
@file:JvmName("RDHabitEndConditionKt")

package presentation.communication.renderData

import entity.support.habit.HabitEndCondition

/**
 * With no else branch, this when compiles only while it matches every HabitEndCondition subtype.
 */
fun HabitEndCondition.toRD(): RDHabitEndCondition = when (this) {
    is HabitEndCondition.Manual -> RDHabitEndCondition.Manual
    is HabitEndCondition.BySuccessDays -> RDHabitEndCondition.BySuccessDays(count)
    is HabitEndCondition.ByCompletions -> RDHabitEndCondition.ByCompletions(count)
    is HabitEndCondition.ByDate -> RDHabitEndCondition.ByDate(date.toRD())
    is HabitEndCondition.AllKPIsReached -> RDHabitEndCondition.AllKPIsReached
}
