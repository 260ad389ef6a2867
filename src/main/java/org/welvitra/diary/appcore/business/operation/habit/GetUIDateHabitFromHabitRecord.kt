/*
 * Loads a habit record by id and converts it to its UI form, passing detailed through to the
 * conversion.
 */
package org.welvitra.diary.appcore.business.operation.habit

import entity.HabitRecord
import entity.support.ui.UIHabitRecord
import entity.support.ui.toUIHabitRecord
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetUIDateHabitFromHabitRecord(val habitRecordId: String, val repositories: Repositories, val detailed: Boolean = false, ): Operation {
    suspend fun run(): UIHabitRecord? {
        val habitRecord = repositories.habitRecords.getItem(habitRecordId) ?: return null
        // A missing record or a record without a linked habit yields null rather than reaching
        // toUIHabitRecord.
        habitRecord.habit ?: return null
        return habitRecord.toUIHabitRecord(repositories, detailed = detailed)
    }
}
