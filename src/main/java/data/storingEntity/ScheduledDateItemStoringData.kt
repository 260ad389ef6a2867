/*
 * Holds the flat persisted record for a scheduled date item and links it to its entity model
 * through EntityStoringData. Most fields default to null, so a record can be built with only the
 * required ones: id, metadata, title, order, labels, places, scheduling info, state, subtasks,
 * note and comment medias, and time spent. The getOrganizers extension merges labels and place ids
 * into one organizer list. Metadata updates go through copy, so an existing record is never
 * modified in place.
 */
package data.storingEntity

import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel
import entity.CompletableItem
import entity.Entity
import entity.EntityStoringData
import entity.Media
import entity.ScheduledDateItem
import entity.TaskInstanceSpan
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.CompletableItemState
import entity.support.TimeSpent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import entity.support.dateScheduler.ScheduledDateItemModifier
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.SchedulingDate
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Labels come first, then each place id wrapped as an item of PlaceModel, kept in their original
 * order with no duplicate removal. For example, two labels and one place give three items with the
 * place last, and empty labels and places give an empty list.
 */
fun ScheduledDateItemStoringData.getOrganizers(): List<Item<Organizer>> {
     return labels + (places.map { it.toItem(PlaceModel) })
}

/**
 * Every constructor parameter takes part in the generated equals, hashCode and copy, so two
 * records differing in any of these fields, even a nullable extra, compare unequal.
 */
data class ScheduledDateItemStoringData(override val id: String,
                                        override val metaData: StoringEntityMetaData,
                                        override val title: String,
                                        val order: Double,
                                        val swatches: Swatch? = null,
                                        val labels: List<Item<Organizer>>,
                                        val places: List<String>,
                                        val scheduleInfo: ScheduledItemSchedulingInfo,
                                        val sessionInfo: ScheduledDateItemSessionInfo? = null,
                                        val item: Item<Entity>? = null,
                                        val timeOfDay: TimeOfDay? = null,
                                        val reminderTimes: List<TaskReminder>? = null,
                                        val state: CalendarItemState,
                                        val date: DateTimeDate? = null,
                                        val span: TaskInstanceSpan? = null,
                                        val modifier: ScheduledDateItemModifier? = null,
                                        val dayTheme: String? = null,
                                        val dueDate: DateTimeDate? = null,
                                        val subTasks: List<CompletableItem>,
                                        val textNote: String? = null,
                                        val comment: String? = null,
                                        val noteMedias: List<Item<Media>>,
                                        val commentMedias: List<Item<Media>>,
                                        val timeSpent: TimeSpent,
                                        val customTitle: String? = null,
                                        val sessionType: PlanningItemTypeDeprecated? = null,
                                        val onGoogleCalendarData: String? = null,
                                        val googleCalendar: String? = null,
                                        val googleEvent: String? = null,
                                        val planningItem: String? = null,
                                        val parent: String? = null,
                                        val participants: String? = null,
                                        val schedulingDate: SchedulingDate? = null,
                                        val completableState:CompletableItemState? = null,
                                        val type: DateSchedulerType? = null,
                                        val needUpdateGoogleCalendar: Boolean? = null,
                                        val priority: Int? = null,
                                        val addToTimeline: Boolean? = null,
                                        val note: String?=null,
                                        val comment2: String? = null
                                        ): EntityStoringData<ScheduledDateItem>{
    // Declared in the body rather than the constructor, so it is left out of equals, hashCode and
    // copy, and it always returns the same model object.
    override val model: EntityModel<ScheduledDateItem> get() = ScheduledDateItemModel

    // Returns a new record with only metaData replaced. Every other field, including the lists, is
    // carried over by the shallow copy, and the receiver is left unchanged.
    override fun updateMetadata(metaData: StoringEntityMetaData): ScheduledDateItemStoringData = copy(metaData = metaData)
}
