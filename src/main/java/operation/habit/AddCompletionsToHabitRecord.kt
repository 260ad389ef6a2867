/*
 * Adds an amount to a habit's completions for one date. It fetches that date's record or a new
 * one, returns null when none can be obtained for the habit, and otherwise saves the updated
 * record and returns the save result.
 */
package operation.habit

import operation.UpdateEntityResult
import org.welvitra.diary.appcore.business.operation.habit.GetHabitRecordForDateOrMakeNew
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class AddCompletionsToHabitRecord(
    val habit: String,
    val date: DateTimeDate,
    val completions: Double,
    val repositories: Repositories
) : Operation {
    suspend fun run(): UpdateEntityResult? {
        val habitRecord = GetHabitRecordForDateOrMakeNew(date, repositories)
            .runWithHabitId(habit) ?: return null
        return SaveHabitRecord(
            habitRecord.update(repositories) {
                // Adds to the existing total instead of replacing it; for example, 1.5 plus 2.0
                // stores 3.5.
                completions += this@AddCompletionsToHabitRecord.completions
            },
            null,
            repositories
        ).run()
    }
}
