/*
 * Applies the editable fields of EditHabitParams to a Habit through applyChangeCopy and returns
 * the habit that call yields.
 */
@file:JvmName("EditHabitViewStateKt")

package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.core.extensionFunction.applyChangeCopy

fun Habit.applyParams(params: EditHabitParams): Habit = applyChangeCopy {
    title = params.title
    schedule = params.getSchedule()
    color = params.color
    // toMutableList gives the habit new lists, so later changes to them leave params unchanged.
    progresses = params.progresses.toMutableList()
    activities = params.activities.toMutableList()
    tags = params.tags.toMutableList()
    categories = params.categories.toMutableList()
    people = params.people.toMutableList()
    place = params.place
}
