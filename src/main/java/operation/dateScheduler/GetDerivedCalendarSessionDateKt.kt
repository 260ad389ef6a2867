/*
 * Turns an anticipated derived scheduling date into a concrete date. It finds the referenced
 * derived session in the scheduler and delegates to GetDerivedCalendarSessionDate; if no session
 * matches, the base date comes back unchanged.
 */
@file:JvmName("GetDerivedCalendarSessionDateKt")

package operation.dateScheduler

import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.maybeOfNotNull
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import entity.DateScheduler
import entity.support.dateScheduler.SessionSchedulingDate
import entity.support.dateScheduler.derivedCalendarSessionsOrNull

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories

fun SessionSchedulingDate.Anticipated.Derived.toDate(
    dateScheduler: DateScheduler,
    repositories: Repositories,
    preferences: Preferences
): Single<DateTimeDate> {
    // A scheduler without derived sessions is treated as an empty list, so the lookup below yields
    // null rather than failing.
    val sessions = dateScheduler.derivedCalendarSessionsOrNull?: emptyList()
    /**
     * Take first session with the matching id or null
     */
    val baseSession = sessions.find { it.id == session }
    // maybeOfNotNull makes a missing session an empty Maybe, which switchIfEmpty replaces with the
    // base date.
    val result = maybeOfNotNull(baseSession).flatMapSingle { GetDerivedCalendarSessionDate(it, baseDate, repositories, preferences).run() }
        .switchIfEmpty(singleOf(baseDate))
    return result
}
