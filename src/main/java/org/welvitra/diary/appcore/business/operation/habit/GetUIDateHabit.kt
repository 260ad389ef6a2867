/*
 * Looks up the record of one habit on one date and emits it as a UIHabitRecord inside a Maybe,
 * which stays empty when there is no such record.
 */
package org.welvitra.diary.appcore.business.operation.habit

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.notNull
import com.badoo.reaktive.coroutinesinterop.maybeFromCoroutine
import entity.Habit
import entity.support.ui.UIHabitRecord
import entity.support.ui.toUIHabitRecord
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetUIDateHabit(val habit: Habit, val date: DateTimeDate, val repositories: Repositories) : Operation {
    fun run(): Maybe<UIHabitRecord> {
        // The coroutine block yields null when the query finds no record, and notNull turns that
        // null into an empty Maybe rather than emitting it.
        return maybeFromCoroutine {
            repositories.habitRecords
                    .firstDeprecated(QueryBuilder.habitRecordsOfHabitForDate(habit, date))
                    ?.toUIHabitRecord(repositories)
        }.notNull()

    }
}
