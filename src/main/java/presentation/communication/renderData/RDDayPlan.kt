/*
 * Holds one day's render data and provides copy-based edits to its calendar. The generic updater
 * walks the all-day plan and every block and passes each item whose entity id matches and whose
 * runtime type is T to the caller's function. Every other item is kept unchanged. Removal hands
 * the work to each plan's own withRemovedSession. Both edits rebuild the calendar with data-class
 * copy and narrow the results back to the expected plan subtypes.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import ui.DayPlan

/**
 * The plan for one day: its UI structure and its calendar layout.
 */
@Serializable
data class RDDayPlan(
    /** The day this plan belongs to. */
    val date: RDDateTimeDate,
    val structure: RDUIDayStructure,
    val calendar: RDDayCalendar
)

/**
 * Each field goes through its own toRD conversion, and the return type is inferred as RDDayPlan.
 */
fun DayPlan.toRD() = RDDayPlan(
    date = date.toRD(),
    structure = structure.toRD(),
    calendar = calendar.toRD()
)

/**
 * T is reified so that the is T checks can run inside the inline body. An item reaches update only
 * when its id equals item and it is an instance of T; an id match on an item of another type
 * leaves it untouched. The when on allDay is needed because the two plan variants hold their items
 * in different lists.
 */
inline fun <reified T : RDUIScheduledItem.Planner> RDDayPlan.withUpdatedScheduledItem(
    item: String,
    update: (T) -> T
): RDDayPlan = copy(
    calendar = calendar.copy(
        allDay = (calendar.allDay as RDDayBlockPlan).let { allDay ->
            when(allDay) {
                is RDDayBlockPlan.AllDay -> {
                    // Each mapped list is filtered back to its element type because update returns
                    // T, known only to be a Planner. If update returns a Planner of another
                    // subtype, that element is dropped from the list.
                    allDay.copy(
                        reminders = allDay.reminders.map { reminder ->
                            if (reminder.entity.id == item) {
                                // For example, with T as CalendarSession, a reminder whose id
                                // matches falls to else and is returned as it was.
                                when (reminder) {
                                    is T -> {
                                        update(reminder)
                                    }
                                    else -> reminder
                                }
                            } else {
                                reminder
                            }
                        }.filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                        sessions = allDay.sessions.map { session ->
                            if (session.entity.id == item) {
                                when (session) {
                                    is T -> {
                                        update(session)
                                    }
                                    else -> session
                                }
                            } else session
                        }.filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                    )
                }
                is RDDayBlockPlan.Block -> {
                    // A Block holds sessions both in notSegmentedSessions and inside each segment.
                    // All three lists are walked, so a matching item is updated wherever it sits.
                    allDay.copy(
                        reminders = allDay.reminders.map { reminder ->
                            if (reminder.entity.id == item) {
                                when (reminder) {
                                    is T -> {
                                        update(reminder)
                                    }
                                    else -> reminder
                                }
                            } else {
                                reminder
                            }
                        }.filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                        notSegmentedSessions = allDay.notSegmentedSessions.map { session ->
                            if (session.entity.id == item) {
                                when (session) {
                                    is T -> {
                                        update(session)
                                    }
                                    else -> session
                                }
                            } else session
                        }.filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),
                        segments = allDay.segments.map {
                            // Each segment is copied with only its session list rewritten, so
                            // every other segment field is preserved.
                            it.copy(
                                sessions = it.sessions.map { session ->
                                    if (session.entity.id == item) {
                                        when (session) {
                                            is T -> {
                                                update(session)
                                            }
                                            else -> session
                                        }
                                    } else session
                                }.filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                            )
                        }
                    )
                }
            }
        } as RDDayBlockPlan.AllDay,
        blocks = calendar.blocks.map { block ->
            when(val allDay: RDDayBlockPlan = block) {
                is RDDayBlockPlan.AllDay -> {
                    // The map result is typed only as RDDayBlockPlan, so filterIsInstance below
                    // narrows the list back to Block. Any entry that ends up as AllDay is left out
                    // of blocks.
                    allDay.copy(
                        reminders = allDay.reminders.map { reminder ->
                            if (reminder.entity.id == item) {
                                when (reminder) {
                                    is T -> {
                                        update(reminder)
                                    }
                                    else -> reminder
                                }
                            } else {
                                reminder
                            }
                        }.filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                        sessions = allDay.sessions.map { session ->
                            if (session.entity.id == item) {
                                when (session) {
                                    is T -> {
                                        update(session)
                                    }
                                    else -> session
                                }
                            } else session
                        }.filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                    )
                }
                is RDDayBlockPlan.Block -> {
                    // Items are matched in every block, not just the first hit. Two blocks holding
                    // the same id both get the update.
                    allDay.copy(
                        reminders = allDay.reminders.map { reminder ->
                            if (reminder.entity.id == item) {
                                when (reminder) {
                                    is T -> {
                                        update(reminder)
                                    }
                                    else -> reminder
                                }
                            } else {
                                reminder
                            }
                        }.filterIsInstance<RDUIScheduledItem.Planner.Reminder>(),
                        notSegmentedSessions = allDay.notSegmentedSessions.map { session ->
                            if (session.entity.id == item) {
                                when (session) {
                                    is T -> {
                                        update(session)
                                    }
                                    else -> session
                                }
                            } else session
                        }.filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>(),
                        segments = allDay.segments.map {
                            // Applies the same session rewrite as for the all-day block's
                            // segments, block by block.
                            it.copy(
                                sessions = it.sessions.map { session ->
                                    if (session.entity.id == item) {
                                        when (session) {
                                            is T -> {
                                                update(session)
                                            }
                                            else -> session
                                        }
                                    } else session
                                }.filterIsInstance<RDUIScheduledItem.Planner.CalendarSession>()
                            )
                        }
                    )
                }
            }
        }.filterIsInstance<RDDayBlockPlan.Block>()
    )
)

/**
 * Returns a copy in which allDay and every block have gone through their own withRemovedSession.
 * The allDay result is cast back to AllDay, which throws ClassCastException if another variant
 * comes back. The block results are filtered to Block, so any that come back as another variant
 * are omitted.
 */
fun RDDayPlan.withRemovedSession(itemId: String) = copy(
    calendar = calendar.copy(
        allDay = calendar.allDay.withRemovedSession(itemId) as RDDayBlockPlan.AllDay,
        blocks = calendar.blocks.map {
            it.withRemovedSession(itemId)
        }.filterIsInstance<RDDayBlockPlan.Block>()
    )
)
