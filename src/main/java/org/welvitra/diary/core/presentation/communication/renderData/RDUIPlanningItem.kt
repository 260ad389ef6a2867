/*
 * Holds the render data for a planning item shown on a timeline, as a sealed base with an Event
 * and a Task variant that carry the same fifteen fields. Each variant is a data class that
 * overrides every base property from its own constructor and forwards the same values up to
 * RDUIPlanningItem. RDUIPlanningItem in turn passes entity, title, onTimelineInfo and swatch to
 * RDUITimelineItem. Callers build a variant directly, and can then branch on its type.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The call to RDUITimelineItem reorders the arguments, so title comes second there and
 * onTimelineInfo third, unlike this constructor. A reorder here must keep those positions matched.
 */
sealed class RDUIPlanningItem(
    override val entity: RDItem,
    override val onTimelineInfo: RDUIOnTimelineInfo?,
    open val title: String,
    override val swatch: RDSwatch?,
    open val order: Double,
    open val organizers: List<RDUIItem.Valid>,
    open val state: RDPlanningItemState,
    open val sessions: List<RDUIScheduledDateItem.CalendarSession>,
    open val textNote: RDFormattedText,
    open val reflection: List<RDUIBodyItem>?,
    open val reflectionMedias: List<RDUIMedia>,
    open val reflectionDisplayText: String,
    open val topMedias: List<RDUIMedia>,
    open val scheduler: RDUIItem.Valid?,
    open val isAnticipated: Boolean
) : RDUITimelineItem(entity, title, onTimelineInfo, swatch) {
    /**
     * Because it is a data class, equals, hashCode and copy all use every constructor property.
     */
    data class Event(
        override val entity: RDItem,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val title: String,
        override val swatch: RDSwatch?,
        override val order: Double,
        override val organizers: List<RDUIItem.Valid>,
        override val state: RDPlanningItemState,
        override val sessions: List<RDUIScheduledDateItem.CalendarSession>,
        override val textNote: RDFormattedText,
        override val reflection: List<RDUIBodyItem>?,
        override val reflectionMedias: List<RDUIMedia>,
        override val reflectionDisplayText: String,
        override val topMedias: List<RDUIMedia>,
        override val scheduler: RDUIItem.Valid?,
        override val isAnticipated: Boolean,
    ) : RDUIPlanningItem(
        entity, onTimelineInfo, title, swatch, order, organizers, state, sessions, textNote, reflection, reflectionMedias, reflectionDisplayText, topMedias, scheduler, isAnticipated
    ) {

    }

    /**
     * This has the same fields as Event, but data class equality also checks the class. An Event
     * and a Task holding identical values are therefore never equal.
     */
    data class Task(
        override val entity: RDItem,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val title: String,
        override val swatch: RDSwatch?,
        override val order: Double,
        override val organizers: List<RDUIItem.Valid>,
        override val state: RDPlanningItemState,
        override val sessions: List<RDUIScheduledDateItem.CalendarSession>,
        override val textNote: RDFormattedText,
        override val reflection: List<RDUIBodyItem>?,
        override val reflectionMedias: List<RDUIMedia>,
        override val reflectionDisplayText: String,
        override val topMedias: List<RDUIMedia>,
        override val scheduler: RDUIItem.Valid?,
        override val isAnticipated: Boolean
    ) : RDUIPlanningItem(
        entity, onTimelineInfo, title, swatch, order, organizers, state, sessions, textNote, reflection, reflectionMedias, reflectionDisplayText, topMedias, scheduler, isAnticipated
    )
}
