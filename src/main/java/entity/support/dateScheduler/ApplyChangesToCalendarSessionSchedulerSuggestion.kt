/*
 * Carries a suggestion for applying a scheduler's changes to calendar sessions, built from a base
 * repeat session info and an optional parent objective item. The two cases differ only in what
 * they add: one brings the current session infos to pick from, the other names a single session by
 * its identifier.
 */
package entity.support.dateScheduler

import entity.Objective
import entity.support.Item

sealed class ApplyChangesToCalendarSessionSchedulerSuggestion(
    open val scheduler: String,
    open val suggestInfo: CalendarSessionInfo.Repeat.Base,
    open val suggestParent: Item<Objective>?
) {

    data class SelectSessionInfo(
        override val scheduler: String,
        override val suggestInfo: CalendarSessionInfo.Repeat.Base,
        override val suggestParent: Item<Objective>?,
        val currentSessions : List<CalendarSessionInfo>
    ) : ApplyChangesToCalendarSessionSchedulerSuggestion(scheduler, suggestInfo, suggestParent)

    data class SessionInfo(
        override val scheduler: String,
        override val suggestInfo: CalendarSessionInfo.Repeat.Base,
        override val suggestParent: Item<Objective>?,
        val identifier: CalendarSessionInfoIdentifier,
    ) : ApplyChangesToCalendarSessionSchedulerSuggestion(scheduler, suggestInfo, suggestParent)

}
