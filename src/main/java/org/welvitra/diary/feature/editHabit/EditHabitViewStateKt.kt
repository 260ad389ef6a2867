/*
 * Returns applyChangeCopy's result for a block that sets title, schedule, color, place and five
 * list fields from the edit params; each list is copied with toMutableList and the color passes
 * through Color.parse.
 */
@file:JvmName("EditHabitViewStateKt")

package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy

fun Habit.applyParams(params: EditHabitParams): Habit {
    return applyChangeCopy {
        title = params.title
        schedule = params.getSchedule()
        color = Color.parse(params.color)
        progresses = params.progresses.toMutableList()
        activities = params.activities.toMutableList()
        tags = params.tags.toMutableList()
        categories = params.categories.toMutableList()
        people = params.people.toMutableList()
        place = params.place
    }
}
