/*
 * Converts a legacy habit end policy into the schedule EndPolicy, mapping a success count to a
 * completion count.
 */
@file:JvmName("HabitEndPolicyKt")

package entity.support.habit

import component.schedule.EndPolicy

fun HabitEndPolicy.toEndPolicy(): EndPolicy = when (this) {
    HabitEndPolicy.NoEnding -> EndPolicy.NoEnding
    is HabitEndPolicy.NumberOfSuccess -> EndPolicy.CompletionCount(number)
    is HabitEndPolicy.ByEndDate -> EndPolicy.ByEndDate(endDate)
}
