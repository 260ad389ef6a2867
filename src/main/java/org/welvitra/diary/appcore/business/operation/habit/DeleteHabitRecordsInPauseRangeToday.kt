/*
 * Deletes today's habit records for every habit that the query reports as paused today. A Single
 * loads the paused habits and turns each one into an Observable element. For each habit a second
 * query loads its records for the current date, and each record is deleted through
 * DeleteHabitRecord. The Completable finishes once all nested deletions finish.
 */
package org.welvitra.diary.appcore.business.operation.habit

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class DeleteHabitRecordsInPauseRangeToday (
    val repositories: Repositories
): Operation {
    fun run(): Completable {
        return singleFromCoroutine { repositories.habits.queryDeprecated(QueryBuilder.habitsPausedToday()) }.flatMapCompletable { habits ->
            habits.toIterableObservable().flatMapCompletable { habit ->
                singleFromCoroutine { repositories.habitRecords.queryDeprecated(QueryBuilder.habitRecordsOfHabitForDate(habit, DateTimeDate())) }.flatMapCompletable { records ->
                    records.toIterableObservable().flatMapCompletable { record ->
                        completableFromCoroutine { DeleteHabitRecord(record.id, repositories).run() }
                    }
                }
            }
        }
    }
}
