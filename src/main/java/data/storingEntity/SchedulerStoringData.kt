/*
 * Holds a Scheduler entity as a flat storable record that implements EntityStoringData for
 * Scheduler. Each property is immutable, so metadata changes go through updateMetadata, which
 * returns a new record. The model property ties the record to SchedulerModel.
 */
package data.storingEntity

import entity.Entity
import entity.EntityStoringData
import entity.Organizer
import entity.Scheduler
import entity.TaskInstanceSpan
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.Swatch
import value.OldRepeat

/**
 * Only id, metaData, title, order, labels, places and reminderTimes must be given. Every other
 * property is nullable and defaults to null, so a record can be built from a small set of values.
 * Lists are stored as passed in, so a caller that keeps a mutable list it supplied can still
 * change its contents.
 */
data class SchedulerStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val order: Double,
        val swatches: Swatch? = null,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val state: AutoSchedulingState? = null,
        val item: Item<Entity>? = null,
        val itemInfo: DateSchedulerItemInfoDeprecated? = null,

        /* for itemInfo*/
        val itemInfo1: String? = null,
        val itemInfo_intValue: Int? = null,
        val itemInfo_item: String? = null,
        val repeat: OldRepeat? = null,
        val itemSpan: TaskInstanceSpan? = null,
        val repeat1: String? = null,
        val itemSpan_intValue: Int? = null,
        /* end for itemInfo */

        val timeOfDay: TimeOfDay? = null,
        val reminderTimes: List<TaskReminder>,
        val type: Int? = null,
        val dayTheme: String? = null,
        val planningItemType: PlanningItemTypeDeprecated? = null,
        val source: Int? = null,
        val baseSession: String? = null,
        val derivedSessions: String? = null,
        val planningItemTitle: String? = null,
        val calendarId: String? = null,
        val calendarDescription: String? = null,
        val calendarAccessRole: ExternalCalendarAccessRole? = null,
        val calendarIsDeleted: Boolean? = null,
        val calendarIsPrimary: Boolean? = null,
        val calendarOriginalApiData: String? = null,
        val planningItemInfo: String? = null,
        val sync: Boolean? = null,
        val priority: Int? = null,
        val task: String? = null,
        val defaultBlock: String? = null,
        val parent: String? = null,
        val timeZone: Int? = null,
        val startingDate: String? = null
) : EntityStoringData<Scheduler> {
    // As a getter with no backing field, this returns SchedulerModel on every access and takes no
    // space in equals, hashCode or copy.
    override val model: EntityModel<Scheduler> get() = SchedulerModel
    // The data class copy keeps every other property equal and leaves this record unchanged, so
    // callers must use the returned value. The copy is shallow, so both records share the same
    // list instances.
    override fun updateMetadata(metaData: StoringEntityMetaData) = copy(metaData = metaData)
}
