/*
 * Builds the habit records shown for one date, split into records stored for that date and
 * anticipated records for habits that have none. Today is handed to GetAllTodayUIHabits, and any
 * later date gives two empty lists. For earlier dates, stored records load first, then unfinished
 * non-archived habits matching the filter. Both sets become UI records that are zipped into one
 * GetDateHabitsResult.
 */
package org.welvitra.diary.appcore.business.operation.habit

import business.data.search.OrganizerFilter
import business.data.search.checkFilter
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import data.repository.QuerySpec
import entity.support.ui.UIHabitRecord
import entity.support.ui.toUIHabitRecord
import org.welvitra.diary.appcore.component.factory.HabitRecordFactory
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.operation.Operation

class GetDateHabitRecords(
        val date: DateTimeDate,
        val filter: OrganizerFilter?,
        val repositories: Repositories
) : Operation {

    fun run(): Single<GetDateHabitsResult> {
        if (date.isToday) return GetAllTodayUIHabits(filter, repositories).run()
        else if (date.isAfterToday) return singleOf(GetDateHabitsResult(listOf(), listOf()))
        // Stored records must be fetched before the habits, because the habit list is cut down to
        // those with no stored record.
        return repositories.habitRecords.queryDeprecated(QueryBuilder.habitRecordsForDate(date))
                .flatMap { persistedRecords ->
                    //query unfinished, not archived habits
                    repositories.habits.query(QuerySpec.unfinishedNotArchivedHabits(filter))
                            .flatMap { habits ->
                                val ofDate: Single<List<UIHabitRecord>> = persistedRecords.flatMapMaybeEach { it.toUIHabitRecord(repositories, false) }
                                        .map { it.filter { it.habit.organizers.checkFilter(filter) } }
                                //habits without a record on this date get anticipated records
                                val others = habits.filter { !it.archived && !persistedRecords.any { record -> record.habit == it.id } }
                                // Example: if habits A, B and C exist and only B has a stored
                                // record, anticipated records are made for A and C.
                                val anticipated = others.map { HabitRecordFactory.anticipating(it, date, repositories.shouldEncrypt) }
                                val othersSingle: Single<List<UIHabitRecord>> = anticipated.flatMapMaybeEach {  it.toUIHabitRecord(repositories, false) }
                                // Stored records are filtered by organizers after conversion,
                                // while the others already match the filter through the habit
                                // query.
                                zip(ofDate, othersSingle) { a, b -> GetDateHabitsResult(a, b) }
                            }
                }
    }

}
