/*
 * Finds each habit paused today, queries its records for the date built by DateTimeDate(), and
 * deletes each record through DeleteHabitRecord. That way the timeline and index cleanup run for
 * every record.
 */
package org.welvitra.diary.appcore.business.operation.habit

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteHabitRecordsOfHabitsInPauseRangeToday(val repositories: Repositories) : Operation {

    suspend fun run() {
        repositories.habits
                .queryDeprecated(QueryBuilder.habitsPausedToday())
                .forEach {
                    repositories.habitRecords
                            .queryDeprecated(QueryBuilder.habitRecordsOfHabitForDate(it, DateTimeDate()))
                            .forEach {
                                // Here the inner it is the habit record, which shadows the habit
                                // from the outer lambda. The record's id is what gets deleted.
                                DeleteHabitRecord(it.id, repositories).run()
                            }
                }
    }
}
