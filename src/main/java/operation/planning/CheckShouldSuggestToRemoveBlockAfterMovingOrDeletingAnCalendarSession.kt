/*
 * Decides whether moving or deleting a calendar session should lead to suggesting that its
 * time-of-day block be removed from the day it was scheduled on. The session's scheduling date is
 * resolved to a concrete date, that day's undertakings are loaded through GetDayUndertaking, and
 * the matching block is checked for remaining sessions. The result is a Maybe that completes empty
 * whenever no suggestion applies.
 */
package operation.planning

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.single.mapNotNull
import entity.ScheduledDateItem
import entity.support.DayStructure
import entity.support.dateScheduler.toConcreteDate
import entity.support.planner.RemoveBlockSuggestion
import operation.dateScheduler.GetDayUndertaking
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class CheckShouldSuggestToRemoveBlockAfterMovingOrDeletingAnCalendarSession(
        val session: ScheduledDateItem.CalendarSession,
        val repositories: Repositories
) : Operation {

    fun run(): Maybe<RemoveBlockSuggestion> {
        val block = session.timeOfDay.block
        // A session without a block has nothing to remove, so no date is resolved and the Maybe
        // completes empty at once.
        if (block == null) return maybeOfEmpty()
        // Only dates up to today are considered; the block is suggested for removal once it has no sessions left
        return singleFromCoroutine { session.schedulingDate.toConcreteDate(null, null, repositories, null) }.notNull().filter { it <= DateTimeDate.today() }.flatMap { date ->
            GetDayUndertaking(repositories).runForDate(date).mapNotNull { dayUndertakings ->
                dayUndertakings.calendar.blocks.find {
                    // If the block is not found that day, or it still has done or due sessions,
                    // the let yields null and mapNotNull turns that into an empty result.
                    it.block.info.id == block
                }?.let { foundBlock ->
                    if (foundBlock.doneSessions.isEmpty() && foundBlock.onDueSessions.isEmpty()) {
                        val dayStructure = dayUndertakings.structure.dayStructure
                        // The suggested structure moves the block out of the active blocks and
                        // into the excluded blocks, so applying it excludes the block for that
                        // day.
                        val newDayStructure: DayStructure = dayStructure.copy(
                                blocks = dayStructure.blocks.filter { it.info != block },
                                excludedBlocks = dayStructure.excludedBlocks + dayStructure.blocks.first { it.info == block }
                        )
                        RemoveBlockSuggestion(
                                date,
                                foundBlock.block,
                                newDayStructure = newDayStructure
                        )
                    } else null
                }
            }
        }
    }
}
