/*
 * Defines a sealed planned item with two concrete data classes, Task and Event, that take
 * identical constructor parameters and forward every one of them to the base constructor, adding
 * only a fixed type value. Code that handles either kind can read the shared fields through
 * PlanningItem and branch on type or on the subclass. Because each subclass sets type itself, type
 * always matches the class. The open properties are overridden by the data-class parameters, so
 * equals, hashCode and copy in each subclass cover all of them.
 */
package entity

import entity.entityData.BodyItem
import entity.support.FormattedText
import entity.support.Item
import entity.support.PlanningItemState
import entity.support.dateScheduler.PlanningItemType
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * A planned task or event of the date-scheduler generation (before tasks became objectives and
 * sessions became scheduled items). Both kinds hold the same fields.
 */
sealed class PlanningItem(
    override val id: String,
    override val metaData: EntityMetaData,
    override val swatch: Swatch?,
    override val organizers: List<Item<Organizer>>,
    override val order: Double,
    override val title: String,
    open val topMedias: List<Item<Media>>,
    open val state: PlanningItemState,
    open val scheduler: String?,
    open val textNote: FormattedText,
    open val reflection: List<BodyItem>,
    open val isAnticipated: Boolean,
    val type: PlanningItemType
) : Entity, HasSwatch, Organizable, Orderable, HasTitle, TimelineItem {

    /**
     * Task always passes PlanningItemType.TASK, so copy() can never turn a task into an event;
     * changing the kind means building an Event from the same fields.
     */
    data class Task(
        override val id: String,
        override val metaData: EntityMetaData,
        override val swatch: Swatch?,
        override val organizers: List<Item<Organizer>>,
        override val order: Double,
        override val title: String,
        override val topMedias: List<Item<Media>>,
        override val state: PlanningItemState,
        override val scheduler: String?,
        override val textNote: FormattedText,
        override val reflection: List<BodyItem>,
        override val isAnticipated: Boolean
    ) : PlanningItem(id, metaData, swatch, organizers, order, title, topMedias, state, scheduler, textNote, reflection, isAnticipated, PlanningItemType.TASK)

    /**
     * Event mirrors Task field for field and differs only in passing PlanningItemType.EVENT, so a
     * field added to one kind also has to be added to the other and to the base constructor call.
     */
    data class Event(
        override val id: String,
        override val metaData: EntityMetaData,
        override val swatch: Swatch?,
        override val organizers: List<Item<Organizer>>,
        override val order: Double,
        override val title: String,
        override val topMedias: List<Item<Media>>,
        override val state: PlanningItemState,
        override val scheduler: String?,
        override val textNote: FormattedText,
        override val reflection: List<BodyItem>,
        override val isAnticipated: Boolean
    ) : PlanningItem(id, metaData, swatch, organizers, order, title, topMedias, state, scheduler, textNote, reflection, isAnticipated, PlanningItemType.EVENT)
}
