/*
 * Builds today's habit lists from the habits repository. Habits are loaded with
 * QuerySpec.unfinishedNotArchivedHabits and the optional filter, each one's schedule is checked
 * for today, and each is paired with today's habit record, or with an anticipating record when
 * none is stored. run() turns these into UI records split by schedule, while runForWidget() keeps
 * only scheduled habits as widget items.
 */
package org.welvitra.diary.appcore.business.operation.habit

import business.data.search.OrganizerFilter
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.observable.concatMapMaybe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.map
import component.widget.IOSHabitWidgetItem
import data.repository.QuerySpec
import entity.Habit
import entity.HabitRecord
import entity.support.ui.toUIHabitRecord
import org.welvitra.diary.appcore.component.factory.HabitRecordFactory
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class GetAllTodayUIHabits (
    val filter: OrganizerFilter?,
    val repositories: Repositories
): Operation {

    fun run(): Single<GetDateHabitsResult> {
        return repositories.habits.query(QuerySpec.unfinishedNotArchivedHabits(filter))
            .flatMap {
                // Archived habits are filtered out again here, on top of the query spec, before
                // any per-habit work starts.
                it.filter { !it.archived }.flatMapMaybeEach {  habit ->
                    CheckIfHabitHasScheduleToday(habit = habit, repositories =  repositories, preferences =  repositories.preferences).run().flatMapMaybe { hasScheduleToday ->
                        getAnticipatingOrExisting(habit).flatMapMaybe {
                            // When this Maybe completes empty, the habit is left out of both
                            // result lists.
                            it.toUIHabitRecord(repositories)
                        }.map { it to hasScheduleToday  }
                    }
                }
            }.map {
                // The first list holds habits scheduled today and the second holds the rest; for
                // example, pairs (A,true) and (B,false) give ([A],[B]).
                GetDateHabitsResult(
                it.filter { it.second }.map { it.first },
                it.filter { !it.second }.map { it.first }
                )
            }


    }

    fun runForWidget(notDoneOnly: Boolean = false): Single<List<IOSHabitWidgetItem>> {
        return repositories.habits.query(QuerySpec.unfinishedNotArchivedHabits(filter))
            .flatMap {
                // concatMapMaybe handles one habit at a time in query order, and habits whose
                // Maybe is empty are skipped.
                it.toIterableObservable()
                    .concatMapMaybe {  habit ->
                        CheckIfHabitHasScheduleToday(habit = habit, repositories =  repositories, preferences =  repositories.preferences).run().flatMapMaybe { hasScheduleToday ->
                            if (hasScheduleToday) {
                                // When notDoneOnly is false every record passes; when true, done
                                // records are dropped.
                                getAnticipatingOrExisting(habit).filter { !notDoneOnly || !it.isDone }.map {
                                    IOSHabitWidgetItem(
                                        habit = habit.id,
                                        habitTitle = habit.title,
                                        swatch = habit.swatch,
                                        slots = it.slots
                                    )
                                }
                            } else {
                                maybeOfEmpty()
                            }
                    }
                    }
                    .toList().map {
                        // sortedBy is stable, so items with equal success keep their query order.
                        it.sortedBy { it.success }
                    }
            }
    }

    fun getAnticipatingOrExisting(habit: Habit): Single<HabitRecord> {
        return repositories.habitRecords.firstDeprecated(QueryBuilder.habitRecordsOfHabitForDate(habit, DateTimeDate())).asSingleOfNullable().map {
            // A null result means no record is stored for today's date, so an anticipating record
            // is built for the same habit and date.
            it ?: HabitRecordFactory.anticipating(habit = habit, date = DateTimeDate(), shouldEncrypt = repositories.shouldEncrypt)
        }
    }
}
