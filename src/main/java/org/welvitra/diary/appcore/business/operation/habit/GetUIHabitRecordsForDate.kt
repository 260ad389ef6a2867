/*
 * Builds the UI habit records for one date from the repository's deprecated query and drops any
 * whose conversion returns null. It sorts by habit order, highest first: orders 1, 3, 2 come out
 * as 3, 2, 1.
 */
package org.welvitra.diary.appcore.business.operation.habit

import entity.support.ui.UIHabitRecord
import entity.support.ui.toUIHabitRecord
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetUIHabitRecordsForDate(val date: DateTimeDate, val repositories: Repositories): Operation {
    suspend fun run(): List<UIHabitRecord> {
        return repositories.habitRecords.queryDeprecated(QueryBuilder.habitRecordsForDate(date))
            .mapNotNull { it.toUIHabitRecord(repositories) }
            .sortedByDescending { it.habit.order }
    }
}
