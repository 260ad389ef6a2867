/*
 * Computes the date of a derived repeating calendar session from a base date, emitted as a Single.
 * The session's relative scheduling date picks the path. The theme and block variants run a
 * coroutine lookup for the first matching day and fall back to the offset date when nothing is
 * found. The exact variant only applies the offset.
 */
package operation.dateScheduler

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.RelativeSchedulingDate

import operation.timeBlocking.GetFirstDayWithBlock
import operation.timeBlocking.GetFirstDayWithTheme

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetDerivedCalendarSessionDate(
    val session: CalendarSessionInfo.Repeat.Derived,
    val baseDate: DateTimeDate,
    val repositories: Repositories,
    val preferences: Preferences
): Operation {
    fun run(): Single<DateTimeDate> {
        return when (val date = session.relativeSchedulingDate) {
            is RelativeSchedulingDate.DateOfTheme -> {
                // The lookup starts from the dateBefore of base plus offset. notNull turns a null
                // lookup result into an empty Maybe, so switchIfEmpty emits base plus offset
                // instead; for example, an offset of 3 falls back to three days after base.
                singleFromCoroutine { GetFirstDayWithTheme(date.theme, baseDate.plusDays(date.afterAtLeastNumberOfDay).dateBefore, repositories).run() }.notNull()
                    .switchIfEmpty(singleOf(baseDate.plusDays(date.afterAtLeastNumberOfDay)))
            }
            is RelativeSchedulingDate.DateWithBlock -> {
                // Same fallback as the theme case, but the lookup searches for a day holding the
                // given block.
                singleFromCoroutine { GetFirstDayWithBlock(date.block, baseDate.plusDays(date.afterAtLeastNumberOfDay).dateBefore, repositories).run() }.notNull()
                    .switchIfEmpty(singleOf(baseDate.plusDays(date.afterAtLeastNumberOfDay)))
            }
            is RelativeSchedulingDate.Exact -> {
                // Exact never consults repositories; the result is always base plus the offset.
                singleOf(baseDate.plusDays(date.afterAtLeastNumberOfDay))
            }
        }
    }
}
