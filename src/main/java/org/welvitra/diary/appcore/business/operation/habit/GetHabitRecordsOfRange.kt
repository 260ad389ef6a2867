package org.welvitra.diary.appcore.business.operation.habit

import business.data.search.OrganizerFilter
import business.data.search.checkFilter
import data.repository.QuerySpec
import entity.support.ui.UIHabitRecord
import entity.support.ui.toUIHabitRecord
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetHabitRecordsOfRange(val range: DateRange, val filter: OrganizerFilter?, val repositories: Repositories): Operation {
    suspend fun run(): List<UIHabitRecord> {
        val query = QuerySpec.habitRecordsOfRange(range)
        val habitRecords = repositories.habitRecords.query(query)
        // Records whose UI conversion yields null are dropped, and so are those whose habit fails
        // the organizer filter, so the result can be shorter than the query result.
        return habitRecords.mapNotNull {
            // Non-detailed form is used for the whole range.
            it.toUIHabitRecord(repositories, detailed = false)
        }.filter { it.habit.organizers.checkFilter(filter) }
    }
}
