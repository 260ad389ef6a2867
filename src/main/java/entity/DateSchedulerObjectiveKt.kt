package entity

import entity.support.Item

/**
 * The objective an internal calendar session scheduler belongs to; null for every other scheduler.
 */
val DateScheduler.objectiveOrNull: Item<Objective>?
    get() = (this as? DateScheduler.CalendarSession.Internal)?.parent
