/*
 * Builds the today view of one habit as a Single. It queries today's records for the habit and
 * lets ProcessHabitRecordConflictingIfNeeded reduce them to one record or null. For a fixed
 * schedule, it creates and saves a missing record along with a timeline entry. Finally it pairs
 * the summary from GetUIHabitOperation with that record. Each stage starts only after the previous
 * Single succeeds, so any save finishes before the summary is computed, and an error at any stage
 * fails the whole result.
 */
package org.welvitra.diary.appcore.business.operation.habit

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import org.welvitra.diary.appcore.component.factory.EntryFactory
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.UITodayHabit
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.support.toUI
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class GetUIHabitForToday(val habit: Habit, val repositories: Repositories) : Operation {

    /**
     * When the schedule is not fixed and no record exists for today, the missing record stays
     * null, and recordOfDate in the result is null.
     */
    fun run(): Single<UITodayHabit> {

        return repositories.habitRecords.queryDeprecated(QueryBuilder.habitRecordsOfHabitForDate(habit, DateTimeDate()))
                .flatMap { sections ->
                    loge { "GetUIHabitForToday run: records for today of ${habit.id} = $sections" }
                    ProcessHabitRecordConflictingIfNeeded(sectionsOfSameDate = sections, repositories = repositories).run()
                }
                .flatMap { record ->
                    // A fixed schedule always gets a record for today, made and saved here if missing
                    if (habit.schedule.isFixedSchedule && record == null) GetHabitRecordForDateOrMakeNew(habit, DateTimeDate(), repositories).run().flatMap { record ->
                        saveRecordAndMakeTimelineEntry(record)
                                .asSingle(record)
                    }
                    else singleOf(record)

                }
                .flatMap { record ->
                    GetUIHabitOperation(habit, repositories).run().map { uiHabit ->
                        UITodayHabit(habit = uiHabit, recordOfDate = record?.toUI(repositories))
                    }
                }

    }

    /**
     * Because of andThen, the timeline entry is saved only after the record save completes; if the
     * record save fails, no entry is written and the error reaches run. The entry points at the
     * record's id and the midnight of its consume date.
     */
    private fun saveRecordAndMakeTimelineEntry(it: HabitRecord): Completable {
        loge { "GetUIHabitForToday saveRecordAndMakeTimelineEntry: $it" }
        return repositories.habitRecords.save(it).andThen(repositories.entries.save(EntryFactory.habitRecordTimeline(it.id, it.dateConsume.dateMidNight, repositories.shouldEncrypt)))
    }

}
