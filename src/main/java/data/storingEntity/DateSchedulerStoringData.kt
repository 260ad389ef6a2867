/*
 * Defines the storable form of a date scheduler and a derived list of its organizers. The class
 * keeps every field as a plain value, most of them nullable with null defaults, and links itself
 * to DateSchedulerModel through model. updateMetadata gives back a copy with new metadata. The
 * organizers property merges stored labels with place ids wrapped as items.
 */
package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel
import entity.DateScheduler
import entity.Entity
import entity.EntityStoringData
import component.schedule.Repeat
import entity.TaskInstanceSpan
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.GoogleCalendarAccessRole
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Labels come first, then each place id turned into an item under PlaceModel, in list order;
 * duplicates are kept, and two empty lists give an empty result.
 */
val DateSchedulerStoringData.organizers: List<Item<Organizer>>
    get() = labels + places.map {
        it.toItem(PlaceModel)
    }

/**
 * Only id, metaData, title, order, labels, places and reminderTimes must be given; every other
 * field defaults to null, so callers can leave any of them out.
 */
data class DateSchedulerStoringData(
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
        val repeat: Repeat? = null,
        val itemSpan: TaskInstanceSpan? = null,
        val timeOfDay: TimeOfDay? = null,
        val reminderTimes: List<TaskReminder>,
        val type: DateSchedulerType? = null,
        val dayTheme: String? = null,
        val planningItemType: PlanningItemTypeDeprecated? = null,
        val source: CalendarSessionSource? = null,
        val baseSession: String? = null,
        val derivedSessions: String? = null,
        val planningItemTitle: String? = null,
        val calendarId: String? = null,
        val calendarDescription: String? = null,
        val calendarAccessRole: GoogleCalendarAccessRole? = null,
        val calendarIsDeleted: Boolean? = null,
        val calendarIsPrimary: Boolean? = null,
        val calendarOriginalApiData: String? = null,
        val planningItemInfo: String? = null,
        val sync: Boolean? = null,
        val priority: Int? = null,
        val task: String? = null,
        val defaultBlock: String? = null,
        val parent: String? = null,

        ) : EntityStoringData<DateScheduler> {
    override val model: EntityModel<DateScheduler>
        get() = DateSchedulerModel

    // Returns a new instance with only metaData replaced; the receiver stays unchanged, so callers
    // must use the returned value.
    override fun updateMetadata(metaData: StoringEntityMetaData): DateSchedulerStoringData {
        return this.copy(metaData = metaData)
    }
}
