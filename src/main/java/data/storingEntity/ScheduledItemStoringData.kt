/*
 * Holds the flat persistence record for a ScheduledItem. Only id, metaData, title, order, labels,
 * places, state and slotsConfig lack defaults; every other field is nullable and defaults to null,
 * so a record can be built from a sparse set of values. An extension property merges labels and
 * places into one organizer list. The EntityStoringData contract is met by a metadata-replacing
 * copy and by a model property that ties the record to ScheduledItemModel.
 */
package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel
import entity.CompletableItem
import entity.Entity
import entity.EntityStoringData
import entity.ScheduledItem
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.CompletableItemState
import entity.support.TimeSpent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import entity.support.dateScheduler.ScheduledItemModifier
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.habit.HabitSlot
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import value.SchedulingSpan

/**
 * Labels come first, then each place id is wrapped as an item through toItem(PlaceModel), with the
 * order of both lists kept. For example, two labels and one place give three organizers, with the
 * place last.
 */
val ScheduledItemStoringData.organizers: List<Item<Organizer>> get() = this.labels + this.places.map { it.toItem(PlaceModel) }

/**
 * Several fields use an encoding that is not visible here: sessionInfo_itemType, type and priority
 * are plain Int values, and note, subtasks2, slots and actions are plain String values. Code
 * reading them must know that format, since nothing here parses or checks it.
 */
data class ScheduledItemStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val order: Double,

        val swatches: Swatch? = null,
        val labels: List<Item<Organizer>>,
        val places: List<String>,

        val scheduleInfo: ScheduledItemSchedulingInfo? = null,
        val sessionInfo: SchedulerInstanceInfo? = null,
        val sessionInfo_base: String? = null,
        val sessionInfo_itemType: Int? = null,
        val item: Item<Entity>? = null,
        val timeOfDay: TimeOfDay? = null,
        val reminderTimes: List<TaskReminder>? = null,
        val state: CalendarItemState,
        val date: DateTimeDate? = null,
        val span: SchedulingSpan? = null,
        val modifier: ScheduledItemModifier? = null,
        val dayTheme: String? = null,
        val dueDate: DateTimeDate? = null,
        val subTasks: List<CompletableItem>? = null,
        val textNote: String? = null,
        val comment: String? = null,
        val noteMedias: List<Item<Entity>>? = null,
        val commentMedias: List<Item<Entity>>? = null,
        val timeSpent: TimeSpent? = null,
        val customTitle: String? = null,
        val sessionType: PlanningItemTypeDeprecated? = null,
        val onGoogleCalendarData: String? = null,
        val googleCalendar: String? = null,
        val googleEvent: String? = null,
        val planningItem: String? = null,
        val parent: String? = null,
        val participants: String? = null,
        val schedulingDate: SchedulingDate? = null,
        val completableState: CompletableItemState? = null,
        val type: Int? = null,
        val needUpdateGoogleCalendar: Boolean? = null,
        val priority: Int? = null,
        val addToTimeline: Boolean? = null,
        val note: String? = null,
        val comment2: String? = null,
        val subtasks2: String? = null,
        val subtaskSnapshots: String? = null,
        val slots: String? = null,
        val actions: String? = null,
        val completions: Double? = null,
        val slotsConfig: List<HabitSlot>
) : EntityStoringData<ScheduledItem> {
    // Because every property is a val, the data-class copy returns a new record that differs only
    // in metaData, and the receiver stays unchanged.
    override fun updateMetadata(metaData: StoringEntityMetaData): ScheduledItemStoringData {
        return copy(metaData = metaData)
    }

    // The getter returns the same ScheduledItemModel object on every read, which fixes this
    // record's entity type as ScheduledItem.
    override val model: EntityModel<ScheduledItem>
        get() = ScheduledItemModel
}
