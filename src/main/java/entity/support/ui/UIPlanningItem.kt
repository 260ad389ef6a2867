package entity.support.ui

import entity.DateScheduler
import entity.Media
import entity.Organizer
import entity.PlanningItem
import entity.support.FormattedText
import entity.support.PlanningItemState
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import entity.support.dateScheduler.PlanningItemType
import entity.ui.UIBodyItem
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Sealed, so a `when` over Task and Event is exhaustive without an else branch. The timeline title
 * is read from entity.title once, when the base is constructed, so it is never passed in
 * separately.
 */
sealed class UIPlanningItem(
        override val entity: PlanningItem,
        override val onTimelineInfo: UIOnTimelineInfo?,
        open val type: PlanningItemType,
        open val swatch: Swatch?,
        open val order: Double,
        open val organizers: List<UIItem.Valid<Organizer>>,
        open val state: PlanningItemState,
        open val sessions: List<UIScheduledDateItem.CalendarSession>,
        open val textNote: FormattedText,
        open val reflection: List<UIBodyItem>?,
        open val reflectionMedias: List<UIMedia<Media>>,
        open val reflectionDisplayText: String,
        open val topMedias: List<UIMedia<Media>>,
        open val scheduler: UIItem.Valid<DateScheduler>?,
        open val isAnticipated: Boolean
): UITimelineItem<PlanningItem>(entity, entity.title, onTimelineInfo) {

    /**
     * Narrows entity to PlanningItem.Task. As a data class, equals, hashCode and copy use these
     * constructor properties. A new field must be added to the base, to both subclasses and to the
     * super call. The super call is positional, so reflectionMedias and topMedias, which share a
     * type, would still compile if swapped.
     */
    data class Task(
            override val entity: PlanningItem.Task,
            override val onTimelineInfo: UIOnTimelineInfo?,
            override val type: PlanningItemType,
            override val swatch: Swatch?,
            override val order: Double,
            override val organizers: List<UIItem.Valid<Organizer>>,
            override val state: PlanningItemState,
            override val sessions: List<UIScheduledDateItem.CalendarSession>,
            override val textNote: FormattedText,
            override val reflection: List<UIBodyItem>?,
            override val reflectionMedias: List<UIMedia<Media>>,
            override val reflectionDisplayText: String,
            override val topMedias: List<UIMedia<Media>>,
            override val scheduler: UIItem.Valid<DateScheduler>?,
            override val isAnticipated: Boolean
    ): UIPlanningItem(entity, onTimelineInfo, type, swatch, order, organizers, state, sessions, textNote,
            reflection, reflectionMedias, reflectionDisplayText, topMedias, scheduler, isAnticipated)

    /**
     * Mirrors Task field for field; only the entity type differs.
     */
    data class Event(
            override val entity: PlanningItem.Event,
            override val onTimelineInfo: UIOnTimelineInfo?,
            override val type: PlanningItemType,
            override val swatch: Swatch?,
            override val order: Double,
            override val organizers: List<UIItem.Valid<Organizer>>,
            override val state: PlanningItemState,
            override val sessions: List<UIScheduledDateItem.CalendarSession>,
            override val textNote: FormattedText,
            override val reflection: List<UIBodyItem>?,
            override val reflectionMedias: List<UIMedia<Media>>,
            override val reflectionDisplayText: String,
            override val topMedias: List<UIMedia<Media>>,
            override val scheduler: UIItem.Valid<DateScheduler>?,
            override val isAnticipated: Boolean
    ): UIPlanningItem(entity, onTimelineInfo, type, swatch, order, organizers, state, sessions, textNote,
            reflection, reflectionMedias, reflectionDisplayText, topMedias, scheduler, isAnticipated)
}
