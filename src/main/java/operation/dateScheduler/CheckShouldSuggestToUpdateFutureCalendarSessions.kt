/*
 * Decides whether to suggest applying a saved calendar session's values back to the scheduler that
 * produced it. run loads the scheduler by the session's scheduler id and goes on only for an
 * internal calendar-session scheduler that repeats and whose state is an active single timeframe.
 * getApplySuggestion then compares the saved session with the scheduler's session infos through
 * checkIfModified. The result is a Maybe that completes empty whenever no suggestion applies.
 */
package operation.dateScheduler

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.mapNotNull
import entity.DateScheduler
import entity.ScheduledDateItem
import entity.allCalendarSessionInfos
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.ApplyChangesToCalendarSessionSchedulerSuggestion
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.CalendarSessionInfoIdentifier
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.checkIfModified
import entity.support.dateScheduler.identifier
import entity.support.ui.UIScheduledDateItem
import entity.toInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class CheckShouldSuggestToUpdateFutureCalendarSessions(val session: UIScheduledDateItem.CalendarSession, val repositories: Repositories): Operation {
    fun run(): Maybe<ApplyChangesToCalendarSessionSchedulerSuggestion> {
        // mapNotNull turns each null branch below into an empty Maybe instead of an emitted value.
        return repositories.dateSchedulers.getItem(session.scheduler?.item?.id).mapNotNull { data ->
            when (data) {
                is DateScheduler.CalendarSession.Internal -> {
                    when(data.state) {
                        is AutoSchedulingState.SingleTimeframe.Active -> {
                            // A scheduler with no repeat rule never yields a suggestion, even when
                            // it is active.
                            if (data.repeat != null) {
                                data.getApplySuggestion(session.entity)
                            } else null
                        }
                        else -> null
                    }
                }
                else -> null
            }
        }
    }

    /**
     * Tries three cases in order: the info this session came from, then the base info alone when
     * there are no derived sessions, and otherwise a choice among all infos.
     */
    private fun DateScheduler.CalendarSession.Internal.getApplySuggestion(savedSession: ScheduledDateItem.CalendarSession): ApplyChangesToCalendarSessionSchedulerSuggestion? {
        // The repeat base built from the saved session is passed into every suggestion this method
        // returns.
        val base = CalendarSessionInfo.repeatBaseFromCalendarSession(savedSession)
        // Maps where the saved session came from to the identifier of its scheduler info. Only
        // anticipated or auto-persisted base and derived infos are recognised; any other kind
        // gives null and goes to the fallback branches.
        val sessionIdentifier = savedSession.sessionInfo.let { sessionInfo ->
            when(sessionInfo) {
                is ScheduledDateItemSessionInfo.Base.Anticipated -> CalendarSessionInfoIdentifier.Base
                is ScheduledDateItemSessionInfo.Base.Persisted.Auto -> CalendarSessionInfoIdentifier.Base

                is ScheduledDateItemSessionInfo.Derived.Anticipated -> CalendarSessionInfoIdentifier.Derived(sessionInfo.session)
                is ScheduledDateItemSessionInfo.Derived.Persisted.Auto -> CalendarSessionInfoIdentifier.Derived(sessionInfo.session)
                else -> null
            }
        }
        val allInfo = this.allCalendarSessionInfos
        return when {
            // When the identifier matches an info, only that info is targeted, and only if the
            // saved session differs from it.
            sessionIdentifier != null && allInfo.any { it.identifier == sessionIdentifier } ->  {
                val thisSession = allInfo.first { it.identifier == sessionIdentifier }
                // The parent item is read from the outer session field, not from savedSession.
                if (savedSession.checkIfModified(thisSession, this.parent)) ApplyChangesToCalendarSessionSchedulerSuggestion.SessionInfo(
                        this.id,
                        base,
                        session.parent?.item,
                        sessionIdentifier
                )
                else null
            }
            else -> when {
                (this.derivedSessions.isEmpty()) -> {
                    // With no identifier match and no derived sessions, the base info is the only
                    // candidate, so it is compared directly and targeted as Base.
                    if (savedSession.checkIfModified(this.baseSession as CalendarSessionInfo.Repeat, this.parent)) ApplyChangesToCalendarSessionSchedulerSuggestion.SessionInfo(
                            this.id,
                            base,
                            session.parent?.item,
                            CalendarSessionInfoIdentifier.Base
                    )
                    else null
                }
                else -> {
                    // every session info differs from the saved session
                    if (allInfo.count { savedSession.checkIfModified(it, this.parent) } == allInfo.size) {
                        // Offers the base info followed by the derived infos for the user to
                        // choose from. For example, with a base and two derived infos, all three
                        // must report a difference (count 3 of size 3); if one is unchanged, the
                        // result is null.
                        ApplyChangesToCalendarSessionSchedulerSuggestion.SelectSessionInfo(
                                this.id,
                                base,
                                session.parent?.item,
                                listOf(this.baseSession) + this.derivedSessions)
                    } else null
                }
            }
        }
    }

    private fun ScheduledDateItem.CalendarSession.asBaseSessionInfo(): CalendarSessionInfo.Repeat.Base {
        return CalendarSessionInfo.Repeat.Base(
                customTitle ?: "Untitled",
                subtasks.map { it.toInfo() },
                timeOfDay,
                note,
                reminderTimes,
                organizers,
                swatch,
                priority,
                addToTimeline
        )
    }
}
