/*
 * Picks an ordering value for a calendar session inside its day's block. An order supplied with
 * the new item wins outright. Otherwise the day's undertaking for the date is loaded, and the
 * block plan matching the time of day's block is found. A value is then read from that plan's due
 * sessions. The result is empty when there is no date, no matching plan, or no usable neighbouring
 * session.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.notNull

import entity.TimeOfDay
import entity.support.ui.allBlockPlans
import entity.support.ui.blockInfoOrNull

import operation.dateScheduler.GetDayUndertaking

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * With a null timeOfDay, the block lookup matches only a plan whose block info id is also null.
 */
class FindOrderForCalendarSession(
        val date: DateTimeDate?,
        val timeOfDay: TimeOfDay?,
        val repositories: Repositories
): Operation {
    fun run(newItemInfo: NewItemInfo? = null): Maybe<Double> {
        val order = newItemInfo?.order
        return if (order != null) maybeOf(order)
        else if (date == null) maybeOfEmpty()
        else GetDayUndertaking(repositories).runForDate(date)
                .map { it.calendar.allBlockPlans.firstOrNull { it.blockInfoOrNull?.id == timeOfDay?.block } }
                .map {
                    if (it == null) null
                    else {
                        val from = timeOfDay?.from
                        if (from != null) {
                            // A session with no start time counts as a comparison of 0, so it is
                            // neither before nor after.
                            val before =it.onDueSessions.lastOrNull { it.timeOfDay.from?.compareTo(from).let { it ?: 0 } < 0 }
                            val after =it.onDueSessions.firstOrNull { it.timeOfDay.from?.compareTo(from).let { it ?: 0 } > 0 }
                            // The next later session's order is preferred, then the latest earlier
                            // one. For example, neighbours with orders 3 (earlier) and 5 (later)
                            // give 5; with none on either side the result is null and the Maybe is
                            // empty.
                            after?.order ?: before?.order

                        } else it.onDueSessions.lastOrNull()?.let{ it.order - 1}
                    } }
                .notNull()
    }
}
