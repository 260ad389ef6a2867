/*
 * Reports how far a habit has progressed toward its end as a fraction, choosing the formula from
 * the schedule's end policy: a success count against a target, days elapsed against the total
 * span, or no value when the habit never ends. Only the success-count branch queries the
 * repository; the date branch is computed directly.
 */
package org.welvitra.diary.appcore.business.operation.habit

import entity.support.habit.HabitEndPolicy
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitSchedule

class CalculateHabitPercentage(
        val habit: Habit,
        val repositories: Repositories
): Operation {
    fun run(): Single<Optional<Float>> {
        val endPolicy = habit.schedule.endPolicy
        // For NumberOfSuccess, 3 success records against a target of 10 give 3 / 10 = 0.3.
        return when(endPolicy) {
            // Without an end there is nothing to measure progress against, so an empty Optional is
            // returned.
            HabitEndPolicy.NoEnding -> Single.just<Optional<Float>>(None)
            is HabitEndPolicy.NumberOfSuccess -> repositories.habitRecords.count(QueryBuilder.successHabitRecordsForHabit(habit))
                    .map { (it.toFloat() / endPolicy.number).toOptional() }
            is HabitEndPolicy.ByEndDate -> {
                // Example: if the end date is 20 days after the start and 5 days have passed, the
                // result is 5 / 20 = 0.25; after the end date the ratio goes above 1.0.
                val totalDays = habit.dateStart.daysCountToAbs(endPolicy.endDate).toFloat()
                // A zero-day span would divide by zero, so this case yields None instead.
                if (totalDays == 0f) Single.just<Optional<Float>>(None)
                else Single.just<Optional<Float>>((habit.dateStart.daysCountToAbs(org.welvitra.diary.core.component.DateTimeDate()).toFloat() /
                        totalDays).toOptional())
            }
        }
    }
}
