package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The session lists are open and overridden, so both variants expose onDueSessions and
 * doneSessions through the base type without a cast.
 */
sealed class RDDayBlockPlan(open val onDueSessions: List<RDUIScheduledDateItem.CalendarSession>,
                            open val doneSessions: List<RDUIScheduledDateItem.CalendarSession>) {
    data class AllDay(override val onDueSessions: List<RDUIScheduledDateItem.CalendarSession>,
                      override val doneSessions: List<RDUIScheduledDateItem.CalendarSession>): RDDayBlockPlan(onDueSessions, doneSessions)
    data class Block(val block: RDUIDayBlock,
                      override val onDueSessions: List<RDUIScheduledDateItem.CalendarSession>,
                      override val doneSessions: List<RDUIScheduledDateItem.CalendarSession>): RDDayBlockPlan(onDueSessions, doneSessions)
}
