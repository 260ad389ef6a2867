package entity.entityData

import component.externalCalendar.AppleCalendarItem
import entity.Embedding
import entity.ScheduledItem
import entity.Scheduler
import entity.support.CompletableItemState
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.isReminder
import entity.support.toInfo
import entity.support.toItem
import entity.support.toSubtask
import entity.type
import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import org.welvitra.diary.appcore.entity.support.HabitModel
import utils.toSchedulingDate
import value.HabitRecordSlotState
import value.ScheduledItemInfo
import value.ScheduledItemType
import com.soywiz.klock.DateTime
import entity.Entity
import entity.Organizer
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.EntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledItemSubtask
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.EventParticipant
import entity.support.dateScheduler.SchedulingDate
import entity.support.habit.HabitSlot
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import value.CompletionAction
import value.SchedulingSpan

/**
 * The editable data of a scheduled item of any kind; the fields a kind does not use keep their
 * defaults. entity is the habit of a habit record or the content of a pinned item, tracker the
 * tracker id of a tracker item, dayTheme the day theme id of a day theme.
 */
data class ScheduledItemData(
    override var dateCreated: DateTime,
    override var order: Double,
    var type: ScheduledItemType,
    var date: DateTimeDate?,
    var schedulingDate: SchedulingDate,
    var state: CalendarItemState? = null,
    var span: SchedulingSpan,
    var instanceInfo: SchedulerInstanceInfo? = null,
    var priority: Priority? = null,
    var note: RichContent = RichContent.empty(),
    var comment: RichContent = RichContent.empty(),
    var customTitle: String? = null,
    var timeOfDay: TimeOfDay = TimeOfDay.allDay(),
    var completableState: CompletableItemState? = null,
    var reminderTimes: List<TaskReminder> = emptyList(),
    var subtasks: List<ScheduledItemSubtask> = emptyList(),
    var subtaskSnapshots: List<ScheduledItemSubtaskSnapshot>? = null,
    var swatches: Swatch? = null,
    var onExternalCalendarData: OnExternalCalendarData? = null,
    var needUpdateToExternalCalendar: Boolean = false,
    var addToTimeline: Boolean? = null,
    override var organizers: List<Item<Organizer>> = emptyList(),
    var entity: Item<Entity>? = null,
    var tracker: String? = null,
    var dayTheme: String? = null,
    var participants: List<EventParticipant> = emptyList(),
    var slots: List<HabitRecordSlotState>? = null,
    var slotsConfig: List<HabitSlot>? = null,
    var itemsDoneUponCompletion: List<Item<Entity>>? = null,
    var actions: List<CompletionAction>? = null,
    var actionsOnCompletion: List<CompletionAction> = emptyList(),
    var doneUpTo: DateTimeDate? = null,
    var skippingDates: List<DateTimeDate> = emptyList()
) : EntityData<ScheduledItem>, OrderableEntityData<ScheduledItem>, OrganizableEntityData<ScheduledItem> {
    override fun copy_(): EntityData<ScheduledItem> = copy()
}

/**
 * Each item kind is flattened into the shared data shape. Only a habit record carries a slot
 * config. Regular reminders and calendar sessions store a null itemsDoneUponCompletion, while
 * pinned items, trackers and day themes store an empty list.
 */
fun ScheduledItem.toData(): ScheduledItemData {
    return when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            date = date,
            schedulingDate = schedulingDate,
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            priority = priority,
            note = note,
            customTitle = title,
            timeOfDay = timeOfDay,
            completableState = completableState,
            reminderTimes = reminderTimes,
            subtasks = subtasks,
            subtaskSnapshots = subtaskSnapshots,
            swatches = swatch,
            onExternalCalendarData = onExternalCalendarData,
            needUpdateToExternalCalendar = needUpdateToExternalCalendar,
            addToTimeline = addToTimeline,
            organizers = organizers,
            slotsConfig = null,
            itemsDoneUponCompletion = null,
            actionsOnCompletion = actionsOnCompletion,
            doneUpTo = doneUpTo,
            skippingDates = skippingDates
        )
        is ScheduledItem.Planner.Reminder.HabitRecord -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            entity = habit.toItem(HabitModel),
            date = date,
            schedulingDate = schedulingDate,
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            priority = priority,
            subtaskSnapshots = null,
            slots = slots,
            slotsConfig = slotsConfig,
            itemsDoneUponCompletion = null,
            doneUpTo = doneUpTo,
            skippingDates = skippingDates,
            timeOfDay = timeOfDay,
            completableState = completableState,
            organizers = organizers,
            customTitle = customTitle
        )
        is ScheduledItem.Planner.CalendarSession -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            date = date,
            schedulingDate = schedulingDate,
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            priority = priority,
            note = note,
            customTitle = customTitle,
            timeOfDay = timeOfDay,
            completableState = completableState,
            participants = participants,
            comment = comment,
            swatches = swatch,
            onExternalCalendarData = onExternalCalendarData,
            reminderTimes = reminderTimes,
            subtasks = subtasks,
            subtaskSnapshots = subtaskSnapshots,
            addToTimeline = addToTimeline,
            slotsConfig = null,
            itemsDoneUponCompletion = null,
            doneUpTo = doneUpTo,
            skippingDates = skippingDates,
            organizers = organizers,
            actionsOnCompletion = actionsOnCompletion
        )
        is ScheduledItem.Planner.PinnedItem -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            date = date,
            schedulingDate = schedulingDate,
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            timeOfDay = timeOfDay,
            entity = content,
            subtaskSnapshots = null,
            slotsConfig = null,
            itemsDoneUponCompletion = emptyList(),
            doneUpTo = doneUpTo,
            skippingDates = skippingDates
        )
        is ScheduledItem.Tracker -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            date = date,
            schedulingDate = schedulingDate,
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            tracker = tracker,
            timeOfDay = timeOfDay,
            subtaskSnapshots = null,
            slotsConfig = null,
            itemsDoneUponCompletion = emptyList(),
            doneUpTo = doneUpTo,
            skippingDates = skippingDates
        )
        is ScheduledItem.DayTheme -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            date = date,
            schedulingDate = date.toSchedulingDate(),
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            dayTheme = dayTheme,
            priority = null,
            addToTimeline = false,
            subtaskSnapshots = null,
            slotsConfig = null,
            itemsDoneUponCompletion = emptyList(),
            doneUpTo = doneUpTo,
            skippingDates = skippingDates,
            completableState = null
        )
    }
}

/**
 * Applies the changes between the item info of [existing] and [updated] schedulers to this data.
 * A field is replaced with the updated value only while it still holds the value of [existing].
 */
fun ScheduledItemData.updatedWithItemInfo(
    existing: Scheduler,
    updated: Scheduler,
    subtaskNodes: List<Embedding.SubtaskNode.Subtask>,
    owningHabits: Map<String, String> = emptyMap()
) {
    val existingInfo = existing.itemInfo
    val updatedInfo = updated.itemInfo
    // The branch is chosen by the updated scheduler. The casts below assume the existing scheduler
    // and both item infos are of the matching kind, and they throw otherwise.
    when (updated) {
        is Scheduler.Reminder -> {
            when (updatedInfo as ScheduledItemInfo.Planner.Reminder) {
                is ScheduledItemInfo.Planner.Reminder.HabitRecord -> {
                    existingInfo as ScheduledItemInfo.Planner.Reminder.HabitRecord
                    updatedInfo as ScheduledItemInfo.Planner.Reminder.HabitRecord
                    this.customTitle =
                        if (this.customTitle == existingInfo.customTitle) updatedInfo.customTitle else this.customTitle
                    this.timeOfDay =
                        if (this.timeOfDay == existingInfo.timeOfDay) updatedInfo.timeOfDay else this.timeOfDay
                    this.span = if (this.span == existingInfo.span) updatedInfo.span else this.span
                    // The slot config always follows the updated scheduler, even where the stored
                    // slot states are kept.
                    this.slotsConfig = updatedInfo.slots
                    // A habit record's data must already hold slots; a null here throws.
                    val slots = this.slots!!
                    // Stored slot states are reused by position only while their count still
                    // matches the old slot config. Then each slot of the new config takes the
                    // state at the same index, or a fresh OnDue state with that slot's id. For
                    // example, 2 old slots with 2 stored states and 3 new slots give the 2 kept
                    // states plus one OnDue. With fewer new slots the trailing states are dropped.
                    // If the counts already differed, the stored states stay as they are.
                    this.slots = if (slots.size == existingInfo.slots.size) {
                        updatedInfo.slots.mapIndexed { index, slot ->
                            slots.getOrNull(index) ?: HabitRecordSlotState.OnDue(
                                slotId = slot.id,
                                reminder = slot.reminder
                            )
                        }
                    } else this.slots
                }
                is ScheduledItemInfo.Planner.Reminder.Regular -> {
                    existingInfo as ScheduledItemInfo.Planner.Reminder.Regular
                    updatedInfo as ScheduledItemInfo.Planner.Reminder.Regular
                    this.customTitle =
                        if (this.customTitle == existingInfo.title) updatedInfo.title else this.customTitle
                    this.timeOfDay =
                        if (this.timeOfDay == existingInfo.timeOfDay) updatedInfo.timeOfDay else this.timeOfDay
                    this.span = if (this.span == existingInfo.span) updatedInfo.span else this.span
                    this.priority =
                        if (this.priority == existingInfo.priority) updatedInfo.priority else this.priority
                    // Completability follows the updated info alone, not a comparison with the
                    // existing one. An existing state is kept, a missing one starts as OnDue, and
                    // turning completable off discards the state.
                    this.completableState = if (updatedInfo.completable) {
                        this.completableState ?: CompletableItemState.OnDue
                    } else {
                        null
                    }
                    this.reminderTimes = if (this.reminderTimes == existingInfo.reminderTimes) {
                        updatedInfo.reminderTimes
                    } else {
                        this.reminderTimes
                    }
                    this.note = if (this.note == existingInfo.note) updatedInfo.note else this.note
                    this.swatches = if (this.swatches == existingInfo.swatch) {
                        updatedInfo.swatch
                    } else {
                        this.swatches
                    }
                    this.organizers = if (this.organizers == existingInfo.organizers) {
                        updatedInfo.organizers
                    } else {
                        this.organizers
                    }
                    this.actionsOnCompletion =
                        if (this.actionsOnCompletion == existingInfo.actionsOnCompletion) {
                            updatedInfo.actionsOnCompletion
                        } else {
                            this.actionsOnCompletion
                        }
                    // Subtasks are compared in their info form. Updated subtasks that toSubtask
                    // maps to null are dropped. A null subtask list throws here.
                    this.subtasks = if (this.subtasks!!.map { it.toInfo() } == existingInfo.subtasks) {
                        updatedInfo.subtasks.mapNotNull { it.toSubtask(subtaskNodes, owningHabits) }
                    } else {
                        this.subtasks
                    }
                }
            }
        }
        is Scheduler.CalendarSession -> {
            // Only instances in the Persisted.Auto state follow the scheduler's changes. Any other
            // calendar session instance is left untouched.
            when (instanceInfo) {
                is SchedulerInstanceInfo.Persisted.Auto -> {
                    existingInfo as ScheduledItemInfo.Planner.CalendarSession
                    updatedInfo as ScheduledItemInfo.Planner.CalendarSession
                    this.customTitle =
                        if (this.customTitle == existingInfo.title) {
                            // A blank updated title clears the custom title to null instead of
                            // storing blank text.
                            updatedInfo.title.takeIf { it.isNotBlank() }
                        } else {
                            this.customTitle
                        }
                    this.timeOfDay =
                        if (this.timeOfDay == existingInfo.timeOfDay) updatedInfo.timeOfDay else this.timeOfDay
                    this.span = if (this.span == existingInfo.span) updatedInfo.span else this.span
                    this.priority =
                        if (this.priority == existingInfo.priority) updatedInfo.priority else this.priority
                    this.note = if (this.note == existingInfo.note) updatedInfo.note else this.note
                    this.swatches = if (this.swatches == existingInfo.swatch) {
                        updatedInfo.swatch
                    } else {
                        this.swatches
                    }
                    this.reminderTimes = if (this.reminderTimes == existingInfo.reminderTimes) {
                        updatedInfo.reminderTimes
                    } else {
                        this.reminderTimes
                    }
                    this.organizers = if (this.organizers == existingInfo.organizers) {
                        updatedInfo.organizers
                    } else {
                        this.organizers
                    }
                    this.addToTimeline = if (this.addToTimeline == existingInfo.addToTimeline) {
                        updatedInfo.addToTimeline
                    } else {
                        this.addToTimeline
                    }
                    this.actionsOnCompletion =
                        if (this.actionsOnCompletion == existingInfo.actionsOnCompletion) {
                            updatedInfo.actionsOnCompletion
                        } else {
                            this.actionsOnCompletion
                        }
                    // Subtasks are compared in their info form. Updated subtasks that toSubtask
                    // maps to null are dropped. A null subtask list throws here.
                    this.subtasks = if (this.subtasks!!.map { it.toInfo() } == existingInfo.subtasks) {
                        updatedInfo.subtasks.mapNotNull { it.toSubtask(subtaskNodes, owningHabits) }
                    } else {
                        this.subtasks
                    }
                }
                else -> {

                }
            }
        }
        is Scheduler.ExternalCalendar -> {
            existing as Scheduler.ExternalCalendar
            existingInfo as ScheduledItemInfo.Planner.ExternalCalendar
            updatedInfo as ScheduledItemInfo.Planner.ExternalCalendar
            updated as Scheduler.ExternalCalendar

            this.priority = if (this.priority == existingInfo.priority) {
                updatedInfo.priority
            } else {
                this.priority
            }
            this.swatches = if (this.swatches == existingInfo.swatch) {
                updatedInfo.swatch
            } else {
                this.swatches
            }
            // Only the block part of timeOfDay is compared and replaced; the rest of the stored
            // timeOfDay is kept as it is.
            this.timeOfDay = if (this.timeOfDay.block == existingInfo.defaultBlock) {
                this.timeOfDay.copy(
                    block = updatedInfo.defaultBlock
                )
            } else {
                this.timeOfDay
            }

            // Organizers are compared with the scheduler's own organizers, not with its item info
            // as the other fields are.
            this.organizers = if (this.organizers == existing.organizers) updated.organizers else this.organizers

            // Items that are reminders on the external calendar keep their type
            this.type = if (onExternalCalendarData != null && onExternalCalendarData!!.isReminder) {
                type
            } else {
                // Items that are not reminders on the external calendar take their type from the
                // import setting.
                when (updatedInfo.importEventsAsReminders) {
                    true -> ScheduledItemType.Planner.Reminder.Regular
                    false -> ScheduledItemType.Planner.CalendarSession
                }
            }
            // This reads `type` after it was reassigned above, so it sees the new type. Swapping
            // the two assignments would make it decide from the old type.
            this.completableState = if (type == ScheduledItemType.Planner.CalendarSession) {
                this.completableState ?: CompletableItemState.OnDue
            } else {
                if (type is ScheduledItemType.Planner.Reminder) {
                    // When events are to be non-completable reminders, Google and Outlook items
                    // lose their completable state. Apple items lose it only if they are events;
                    // other Apple items, and items with no external data, stay completable.
                    if (updatedInfo.eventsAsNonCompletableReminders) {
                        when (val data = onExternalCalendarData) {
                            is OnExternalCalendarData.Google -> null
                            is OnExternalCalendarData.Apple -> {
                                val item = data.item
                                if (item is AppleCalendarItem.Event) {
                                    null
                                } else {
                                    this.completableState ?: CompletableItemState.OnDue
                                }
                            }
                            is OnExternalCalendarData.Outlook -> null
                            null -> this.completableState ?: CompletableItemState.OnDue
                        }
                    } else {
                        this.completableState ?: CompletableItemState.OnDue
                    }
                } else {
                    // After the type step the type can only be a calendar session or a reminder;
                    // anything else stops here.
                    error("Unexpected type $type in ExternalCalendar block")
                }
            }
        }
        is Scheduler.PinnedItem -> {
            existingInfo as ScheduledItemInfo.Planner.PinnedItem
            updatedInfo as ScheduledItemInfo.Planner.PinnedItem
            this.timeOfDay =
                if (this.timeOfDay == existingInfo.timeOfDay) updatedInfo.timeOfDay else this.timeOfDay
        }
        else -> throw UnsupportedOperationException("Unimplemented for ${updated::class}")
    }
}
