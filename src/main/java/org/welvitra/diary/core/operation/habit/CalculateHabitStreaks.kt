/*
 * Counts the habit's current streak. It first looks up the first non-successful section in
 * descending order. It then counts the successful records dated from that section's date through
 * today. When no such section exists, counting starts from a minimal date, so all successful
 * records up to today are counted.
 */
package org.welvitra.diary.core.operation.habit

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import data.repository.QuerySpec
import entity.Habit
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation

class CalculateHabitStreaks(val habit: Habit, val repositories: Repositories,
                            val startingDate: DateTimeDate? = null): Operation {

    fun run(): Single<Int> {
        return singleFromCoroutine { repositories.habitRecords.firstDeprecated(QueryBuilder.notSuccessSectionsOfHabitDescending(habit.id)) }.notNull()
            .asSingleOfNullable()
            .map { it?.dateConsume ?: DateTimeDate.superSmallValue() }
            .flatMap { lastFailedRecordDate ->
                // adjust date to starting date
                val date = startingDate?.let {
                    // An optional startingDate moves the lower bound later when it falls after the
                    // last failure. For example, a failure on the 3rd with startingDate on the
                    // 10th counts from the 10th; otherwise the failure date is kept.
                    lastFailedRecordDate.coerceAtLeast(it)
                } ?: lastFailedRecordDate
                // The repository count is narrowed to Int for the streak value.
                singleFromCoroutine { repositories.habitRecords.count(QuerySpec.successHabitRecordsOfHabit(habit.id, dateRange = DateRange(date, DateTimeDate.today()))) }
                    .map { it.toInt() }
            }
    }
}
