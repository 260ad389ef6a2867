/*
 * Models scheduled-date entries as immutable render data layered on RDUITimelineItem. The sealed
 * base holds the fields every variant shares, and each data-class variant overrides those
 * properties and forwards them to the base constructor. Code holding the base type can therefore
 * read the title, date, repeat and timeline info without knowing the variant, and can branch with
 * a `when` over the sealed type to reach the extra fields.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Redeclared constructor properties are open, so reads through the base type return the subclass's
 * value; date, sessionInfo and schedulingDate are nullable here because at least one variant lets
 * them be absent.
 */
sealed class RDUIScheduledDateItem(
        override val entity: RDItem,
        override val displayingTitle: String,
        open val sessionInfo: RDScheduledDateItemSessionInfo?,
        open val identifier: RDScheduledDateItemIdentifier,
        open val repeat: RDUIRepeat?,
        open val date: RDDateTimeDate?,
        open val schedulingDate: RDUISchedulingDate?,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?
) : RDUITimelineItem(entity, displayingTitle, onTimelineInfo, swatch) {

    /**
     * Carries a calendar entry's full state; unlike the other variants, date stays nullable and
     * sessionInfo is not narrowed to Base. As a data class, equality and copy cover every listed
     * field, including order.
     */
    data class CalendarSession(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val identifier: RDScheduledDateItemIdentifier,
            override val sessionInfo: RDScheduledDateItemSessionInfo?,
            override val repeat: RDUIRepeat?,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val date: RDDateTimeDate?,
            override val schedulingDate: RDUISchedulingDate?,
            val scheduler: RDUIItem?,
            val parent: RDUIItem.Valid?,
            val customTitle: String?,
            val state: RDCalendarItemState,
            val completableState: RDCompletableItemState,
            val organizers: List<RDUIItem.Valid>,
            val subtasks: List<RDCompletableItem>,
            val note: RDUIRichContent,
            val comment: RDUIRichContent,
            val timeOfDay: RDUITimeOfDay,
            val reminderTimes: List<RDTaskReminder>,
            val onGoogleCalendarData: RDOnGoogleCalendarData?,
            val timeSpent: RDTimeSpent,
            val isSchedulerGoogleCalendar: Boolean,
            val priority: RDPriority,
            val order: Double
    ) : RDUIScheduledDateItem(entity, displayingTitle, sessionInfo, identifier, repeat, date, schedulingDate, onTimelineInfo, swatch)

    /**
     * Requires a non-null date and a Base session info, while schedulingDate defaults to null so
     * callers may omit it.
     */
    data class Reminder(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val sessionInfo: RDScheduledDateItemSessionInfo.Base?,
            override val identifier: RDScheduledDateItemIdentifier,
            override val repeat: RDUIRepeat?,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val date: RDDateTimeDate,
            override val schedulingDate: RDUISchedulingDate? = null,
            val item: RDUIItem,
            val state: RDCalendarItemState
    ) : RDUIScheduledDateItem(entity, displayingTitle, sessionInfo, identifier, repeat, date, schedulingDate, onTimelineInfo, swatch)

    /**
     * Follows the same date and session rules as Reminder but adds no fields beyond the shared
     * ones.
     */
    data class DayTheme(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val sessionInfo: RDScheduledDateItemSessionInfo.Base?,
            override val identifier: RDScheduledDateItemIdentifier,
            override val repeat: RDUIRepeat?,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val date: RDDateTimeDate,
            override val schedulingDate: RDUISchedulingDate? = null
    ) : RDUIScheduledDateItem(entity, displayingTitle, sessionInfo, identifier, repeat, date, schedulingDate, onTimelineInfo, swatch)
}
