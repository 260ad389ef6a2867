/*
 * Assembles a UIHabit summary for one habit. zip subscribes to three Singles: the count of
 * successful records, CalculateHabitPercentage and CalculateContinuousSuccessCount. It emits one
 * UIHabit once all three succeed, and an error from any of them fails the result. The remaining
 * fields are read straight from the habit.
 */
package org.welvitra.diary.appcore.business.operation.habit

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.zip

import entity.support.toUI

import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.support.UIHabit
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.habit.CalculateContinuousSuccessCount
import org.welvitra.diary.core.operation.habit.CalculateHabitPercentage

class GetUIHabitOperation(val habit: Habit, val repositories: Repositories): Operation{

    fun run(): Single<UIHabit>{
        return zip(repositories.habitRecords.count(QueryBuilder.successHabitRecordsForHabit(habit)),
                CalculateHabitPercentage(habit, repositories).run(),
                CalculateContinuousSuccessCount(habit, repositories).run()
        ) { count, percent, continuous ->
            UIHabit(
                    entity = habit,
                    successSectionsCount = count.toInt(),
                    percentage = percent,
                    continuousSuccessCount = continuous,
                    slotsGoal = habit.schedule.slots.size,
                    color = habit.color,
                    detailItems = habit.detailItems.mapNotNull { it.toUI(repositories) }
            )
        }
    }
}
