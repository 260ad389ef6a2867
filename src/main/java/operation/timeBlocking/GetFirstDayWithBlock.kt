/*
 * Finds the earliest date on which a given block appears, from two sources: stored days whose day
 * structure lists the block after the given date, and dates forecast by active day-theme
 * schedulers whose themes contain the block. run asks both sources and returns the smaller
 * non-null date, or null if neither has one. On the scheduler side, each scheduler contributes the
 * earlier of its first scheduled item and its next anticipated date.
 */
package operation.timeBlocking

import entity.DayItem
import entity.Scheduler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class GetFirstDayWithBlock(
        val block: String,
        val after: DateTimeDate,
        val repositories: Repositories
) : Operation {
    suspend fun run(): DateTimeDate? {
        val date1: DateTimeDate? = findFirstPersistedDayStructureWithBlock(block, after)?.date
        val date2: DateTimeDate? = getFirstValidAnticipatedDateWithBlock(block, after)

        // For example, a stored day on the 10th and an anticipated day on the 7th give the 7th; if
        // both are null, minOrNull on the empty list returns null.
        return listOfNotNull(date1, date2).minOrNull()
    }

    private suspend fun getFirstValidAnticipatedDateWithBlock(block: String, from: DateTimeDate): DateTimeDate? {
        val datesFromThemes: MutableList<DateTimeDate> = mutableListOf()
        findActiveDateSchedulersOfThemesWithBlock(block).forEach { theme ->
            val date1: DateTimeDate? = repositories.scheduledItems.firstDeprecated(QueryBuilder.scheduledDateItemsOfSchedulerSortedAscending(theme.id, from))?.date
            val date2: DateTimeDate? = GetNextValidAnticipatedDateOfTheme(theme, from, repositories).run()
            // A scheduler with neither date adds nothing, so it cannot affect the minimum.
            listOfNotNull(date1, date2).minOrNull()?.let { date ->
                datesFromThemes.add(date)
            }
        }
        return datesFromThemes.minOrNull()
    }

    private suspend fun findActiveDateSchedulersOfThemesWithBlock(block: String): List<Scheduler.DayTheme> {
        val themes = repositories.dayThemeInfos.queryDeprecated(
                OldQuerySpec(
                        contain = mapOf(
                                "blocks" to block
                        )
                )
        )

        // coroutineScope waits for every per-theme query; if one fails, the others are cancelled
        // and the exception reaches the caller.
        return coroutineScope {  
            themes.map { info ->
                async {
                    repositories.schedulers.queryCastOld<Scheduler.DayTheme>(QueryBuilder.activeDateSchedulersOfTheme(info.id))
                } 
            }.awaitAll()
        }.flatten()
    }

    private suspend fun findFirstPersistedDayStructureWithBlock(block: String, after: DateTimeDate): DayItem.Structure? {
        return repositories.dayItems.firstCastDeprecated(OldQuerySpec(
                greaterThan = mapOf("date" to after.noTzMillis),
                contain = mapOf("dayStructure_blocks" to block),
                sort = SortOption.ascending("date")
        ))
    }
}
