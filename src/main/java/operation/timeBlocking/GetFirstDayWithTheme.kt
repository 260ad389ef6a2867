/*
 * Finds the earliest date after a given date that carries a given day theme by asking three
 * sources: persisted day items whose structure lists the theme, persisted scheduled date items of
 * the theme, and the next anticipated date of each active day-theme scheduler. Sources without a
 * match drop out and the smallest remaining date wins.
 */
package operation.timeBlocking

import entity.Scheduler
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class GetFirstDayWithTheme(val dayTheme: String, val after: DateTimeDate, val repositories: Repositories) : Operation {

    // Earliest of the persisted day structures, scheduled date items and anticipated scheduler dates
    suspend fun run(): DateTimeDate? {
        // Sources with no match are dropped by listOfNotNull, so the result is null only when all
        // three find nothing.
        return listOfNotNull(getFirstPersistDayStructureOfTheme(dayTheme, after), getFirstPersistScheduledDateItemOfTheme(dayTheme, after), getFirstValidAnticipatedDateOfTheme(dayTheme, after))
                .minOrNull()
    }

    private suspend fun getFirstValidAnticipatedDateOfTheme(dayTheme: String, after: DateTimeDate): DateTimeDate? {
        // Schedulers whose next valid anticipated date is null are skipped before taking the
        // minimum.
        return repositories.schedulers.queryCastOld<Scheduler.DayTheme>(QueryBuilder.activeDateSchedulersOfTheme(dayTheme))
            .mapNotNull { GetNextValidAnticipatedDateOfTheme(it, after, repositories).run() }
            .minOrNull()
    }

    private suspend fun getFirstPersistDayStructureOfTheme(dayTheme: String, after: DateTimeDate): DateTimeDate? {
        // The date bound uses greaterThan on noTzMillis, so a day item dated exactly at after does
        // not match.
        return repositories.dayItems.firstDeprecated(
            OldQuerySpec(
                contain = mapOf("dayStructure_themes" to dayTheme),
                greaterThan = mapOf("date" to after.noTzMillis),
                sort = SortOption(listOf("date"), listOf(false))
            )
        )?.date
    }

    private suspend fun getFirstPersistScheduledDateItemOfTheme(dayTheme: String, after: DateTimeDate): DateTimeDate? {
        return repositories.scheduledItems.firstDeprecated(QueryBuilder.scheduledDateItemsOfThemeSortedAscending(dayTheme, after))?.date
    }
}
