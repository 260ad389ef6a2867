/*
 * Resolves a SchedulingDate into one concrete date, given as a Maybe. An exact date is emitted
 * directly, and a backlog date gives an empty Maybe. Theme and block dates ask for the first
 * matching day after the stored date. All other kinds go to
 * operation.scheduler.GetActualDateFromSchedulingDate with its three middle arguments set to null.
 */
package operation.dateScheduler

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import entity.support.dateScheduler.SchedulingDate
import operation.timeBlocking.GetFirstDayWithBlock
import operation.timeBlocking.GetFirstDayWithTheme
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetActualDateFromSchedulingDate(val schedulingDate: SchedulingDate, val repositories: Repositories): Operation {

    fun run(): Maybe<DateTimeDate> {
        // The coroutine branches wrap a nullable result in a Single, and notNull turns a null
        // there into an empty Maybe instead of an emitted value.
        return when (schedulingDate) {
            is SchedulingDate.Date.Exact -> maybeOf(schedulingDate.date)
            is SchedulingDate.Date.Flexible.DayOfTheme -> {
                singleFromCoroutine { GetFirstDayWithTheme(schedulingDate.theme, schedulingDate.after, repositories).run() }.notNull()
            }
            is SchedulingDate.Date.Flexible.DayWithBlock -> {
                singleFromCoroutine { GetFirstDayWithBlock(schedulingDate.block, schedulingDate.after, repositories).run() }.notNull()
            }
            is SchedulingDate.Backlog -> maybeOfEmpty()
            // the later kinds (days after last start/end, days since start, Or) as the current operation resolves them
            else -> singleFromCoroutine { operation.scheduler.GetActualDateFromSchedulingDate(schedulingDate, null, null, null, repositories).run() }.notNull()
        }
    }
}
