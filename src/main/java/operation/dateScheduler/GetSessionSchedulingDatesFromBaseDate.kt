/*
 * Builds the scheduling dates for one base date: a base entry first, then one entry for each
 * derived calendar session the scheduler defines. Each derived date is resolved by
 * GetDerivedCalendarSessionDate using the repositories and their preferences. The two run methods
 * follow the same path and differ only in whether they produce anticipated or custom entries; the
 * custom ones are also tied to a base session id.
 */
package operation.dateScheduler

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import entity.DateScheduler
import entity.support.dateScheduler.SessionSchedulingDate
import entity.support.dateScheduler.derivedCalendarSessionsOrNull

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class GetSessionSchedulingDatesFromBaseDate(val baseDate: DateTimeDate,
                                            val scheduler: DateScheduler,
                                            val repositories: Repositories): Operation {
    fun runForAnticipatedSessions(): Single<List<SessionSchedulingDate.Anticipated>> {
        val base = singleOf(SessionSchedulingDate.Anticipated.Base(baseDate))
        // When derivedCalendarSessionsOrNull is null, the list of derived sessions is empty and
        // the result holds only the base entry.
        return base.flatMap { baseSession ->
            val derived = (scheduler.derivedCalendarSessionsOrNull ?: emptyList()).flatMapSingleEach { derivedSessionInfo ->
                GetDerivedCalendarSessionDate(derivedSessionInfo, baseDate, repositories, repositories.preferences).run().map {
                    // Each derived entry keeps the resolved date, the base date and the id of the
                    // derived session info it came from.
                    SessionSchedulingDate.Anticipated.Derived(it, baseDate, derivedSessionInfo.id)
                }
            }
            // The base entry is prepended, so it always sits at index 0 ahead of the derived ones.
            derived.map { derivedSessions ->
                listOf(baseSession) + derivedSessions
            }
        }
    }

    fun runForCustomSessions(baseSessionId: String): Single<List<SessionSchedulingDate.Custom>> {
        val base = singleOf(SessionSchedulingDate.Custom.Base(baseDate, baseSessionId))
        return base.flatMap { baseSession ->
            val derived = (scheduler.derivedCalendarSessionsOrNull ?: emptyList()).flatMapSingleEach { derivedSessionInfo ->
                GetDerivedCalendarSessionDate(derivedSessionInfo, baseDate, repositories, repositories.preferences).run().map {
                    // Unlike the anticipated case, each derived entry also carries
                    // baseSession.base, which links it back to the custom base session.
                    SessionSchedulingDate.Custom.Derived(it, baseSession.base, baseDate, derivedSessionInfo.id)
                }
            }
            derived.map { derivedSessions ->
                listOf(baseSession) + derivedSessions
            }
        }
    }
}
