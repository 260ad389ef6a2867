/*
 * Extension that turns a core UITodayHabit into the render-data RDUITodayHabit by converting each
 * nested object with its own converter.
 */
@file:JvmName("RDUITodayHabitKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.UITodayHabit

fun UITodayHabit.toRD(): RDUITodayHabit {
    // A missing record stays null through the safe call and is not converted; daysFromStart is
    // copied unchanged.
    return RDUITodayHabit(
        habit = habit.toRDUIHabit(),
        recordOfDate = recordOfDate?.toRDUIHabitRecord(),
        daysFromStart = daysFromStart
        )
}
