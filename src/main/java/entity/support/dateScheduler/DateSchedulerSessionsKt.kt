package entity.support.dateScheduler

import entity.DateScheduler

/**
 * The base session of an internal calendar session scheduler; null for every other scheduler.
 */
val DateScheduler.baseSessionInfoOrNull: CalendarSessionInfo.Repeat.Base?
    get() = (this as? DateScheduler.CalendarSession.Internal)?.baseSession

/**
 * The derived sessions of an internal calendar session scheduler; null for every other scheduler.
 */
val DateScheduler.derivedCalendarSessionsOrNull: List<CalendarSessionInfo.Repeat.Derived>?
    get() = (this as? DateScheduler.CalendarSession.Internal)?.derivedSessions
