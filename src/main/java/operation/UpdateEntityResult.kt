/*
 * Accumulates the effects of entity updates: changed items, models to persist, recently used
 * organizers, timer state, a notification rescheduling flag, a scheduler next-instance change,
 * errors and refresh-only items. Constructors and companion factories build results that each hold
 * one kind of effect, and plus merges two results so that separate steps can be combined. Every
 * operation returns a new instance instead of changing this one.
 */
package operation

import entity.Entity
import entity.Organizer
import entity.TimelineRecord
import entity.support.Item
import entity.support.TimerState
import entity.support.toItem
import entity.toItem
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.extensionFunction.model

data class UpdateEntityResult(
    val updatedItems: List<Item<*>> = emptyList(),
    val updatedDatabase: List<EntityModel<*>> = emptyList(),
    val lastUsed: List<Item<Organizer>> = emptyList(),
    val newTimerState: TimerState? = null,
    val needNotificationRescheduling: Boolean = false,
    val updatedSchedulerNextInstance: UpdatedSchedulerNextInstance? = null,
    val errors: List<UpdateEntityError> = emptyList(),
    val refreshOnlyItems: List<Item<*>> = emptyList()
) {
    /**
     * Stores the entity both as an item and as its model in updatedDatabase.
     */
    constructor(entity: Entity) : this(
        listOf(entity.toItem()),
        listOf(entity.model())
    )
    /**
     * The item's own model comes first in updatedDatabase, followed by otherModels.
     */
    constructor(item: Item<*>, otherModels: List<EntityModel<*>> = emptyList()) : this(
        listOf(item),
        listOf(item.model) + otherModels
    )

    /**
     * Uses the primary constructor, so only updatedItems is filled; unlike plusItem, no models are
     * added.
     */
    operator fun plus(items: List<Item<*>>) = plus(UpdateEntityResult(items))

    fun plusItem(item: Item<out Entity>) = plus(UpdateEntityResult(item))

    /**
     * Removes the item only from updatedItems; its model and any refresh-only entry stay.
     */
    operator fun minus(item: Item<*>) = copy(updatedItems = updatedItems - item)

    fun plusModel(model: EntityModel<*>) = plus(models(model))

    fun plusEntityIndex() = plus(entityIndex())

    /**
     * List fields are concatenated with this result first and then deduplicated, except errors,
     * which keep duplicates. For the nullable fields, other wins when set: timer A plus null gives
     * A, while A plus B gives B. The rescheduling flag is true if either side is.
     */
    operator fun plus(other: UpdateEntityResult): UpdateEntityResult {
        val allUpdatedItems = (updatedItems + other.updatedItems).distinct()
        return UpdateEntityResult(
            updatedItems = allUpdatedItems,
            updatedDatabase = (updatedDatabase + other.updatedDatabase).distinct(),
            lastUsed = (lastUsed + other.lastUsed).distinct(),
            newTimerState = other.newTimerState ?: newTimerState,
            needNotificationRescheduling = needNotificationRescheduling || other.needNotificationRescheduling,
            updatedSchedulerNextInstance = other.updatedSchedulerNextInstance ?: updatedSchedulerNextInstance,
            errors = errors + other.errors,
            // items that are already fully updated need no separate refresh
            refreshOnlyItems = (refreshOnlyItems + other.refreshOnlyItems).distinct() - allUpdatedItems.toSet()
        )
    }


    companion object {
        fun models(vararg models: EntityModel<*>) = UpdateEntityResult(updatedDatabase = models.asList())
        fun items(vararg items: Item<out Entity>) = UpdateEntityResult(updatedItems = items.filterNotNull())
        fun items(items: List<Item<out Entity>>) = UpdateEntityResult(updatedItems = items)
        fun entities(vararg entities: Entity) = UpdateEntityResult(updatedItems = entities.filterNotNull().map { it.toItem()})
        fun entities(entities: List<Entity>) = UpdateEntityResult(updatedItems = entities.map { it.toItem() })
        fun entityIndex() = UpdateEntityResult(updatedDatabase = listOf(EntityIndexModel))
        fun empty() = UpdateEntityResult()
        /**
         * Adds the timeline item and the TimelineRecordModel item whose id TimelineRecordFactory
         * derives from it.
         */
        fun timelineItem(timelineItem: Item<out Entity>) = UpdateEntityResult(updatedItems = listOf(timelineItem, TimelineRecordFactory.idForTimelineItem(timelineItem).toItem(TimelineRecordModel)))
        /**
         * Neither branch fills lastUsed, so copy sets it to the record's organizers.
         */
        fun timelineRecordAndItsContent(timelineRecord: TimelineRecord): UpdateEntityResult {
            return (when (timelineRecord) {
                is TimelineRecord.Entry -> items(timelineRecord.toItem())
                is TimelineRecord.TimelineItem -> timelineItem(timelineRecord.timelineItem)
            }).copy(lastUsed = timelineRecord.organizers)
        }
    }
}
