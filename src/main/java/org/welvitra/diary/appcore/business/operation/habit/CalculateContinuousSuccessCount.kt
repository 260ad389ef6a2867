/*
 * Computes a habit's current streak: the number of success records dated from its most recent
 * non-success record, or from its start date, up to now. The count query is chained after the
 * lookup because its interval depends on the date that lookup finds.
 */
package org.welvitra.diary.appcore.business.operation.habit

import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle

class CalculateContinuousSuccessCount(
        val habit: Habit,
        val repositories: Repositories
): Operation {

    /**
     * Emits the streak as an Int, narrowed from the repository's count.
     */
    fun run(): Single<Int> {
        // The descending order makes first() pick the newest non-success record; when none is
        // found, the empty Optional makes the interval start at habit.dateStart.
        return repositories.habitRecords.first(QueryBuilder.notSuccessSectionsOfHabitDescending(habit.id))
                .toOptionalSingle()
                .flatMap {
                    // count successes since the latest non-success record, or since the habit started
                    repositories.habitRecords.count(QueryBuilder.successHabitRecordsForHabitWithInterval(
                            habit.id,
                            DateTimeDate((it.toNullable()?.dateConsume ?: habit.dateStart).getWithTzMillis()),
                            DateTimeDate()
                    ))
                            .map { it.toInt() }
                }

    }
}
