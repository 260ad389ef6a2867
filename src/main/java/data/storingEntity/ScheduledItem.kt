/*
 * Converts stored scheduled-item records to and from the ScheduledItem entity, for every stored
 * schema from 0 through 11. Reading goes through toEntity, which branches on metaData.schema.
 * Schemas 0 to 3 are lifted step by step through ScheduledItemSchema2, ScheduledItemSchema3 and
 * ScheduledItemSchema4 before toSchema10 builds the entity, and schema 4 starts at that last step.
 * Schemas 5 to 11 are built directly by small private readers that parse serialized string columns
 * and supply defaults. Writing goes through toStoringData, which flattens the entity into the
 * newest column layout, and some columns carry other meanings that the readers mirror: comment
 * holds skipping dates and textNote holds doneUpTo.
 */
package data.storingEntity

import component.externalCalendar.AppleCalendarItem
import component.externalCalendar.date
import component.externalCalendar.start
import component.sync.migration.MigrateToSchema11

import data.StoringDataUtils
import data.parse
import data.parseList
import data.stringify
import data.stringifyList
import data.storingProperty.FormattedTextStoringDataSerializable
import data.storingProperty.OnExternalCalendarDataStoringDataSerializable
import data.storingProperty.RichContentStoringDataSerializable
import data.storingProperty.toStoringDataSerializable

import entity.Habit
import entity.ScheduledItem
import entity.TimeOfDay
import entity.rangeEnd
import entity.timeOfDayOrNull
import entity.entityData.toData
import entity.support.ChildEntityId
import entity.support.CompletableItemState
import entity.support.FormattedText
import entity.support.Item
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledItemSubtask
import entity.support.intValue
import entity.support.isBlank
import entity.support.storingId
import entity.support.toItem
import entity.support.toRichContent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.calendarItemIdDedup
import entity.support.dateScheduler.ensurePersisted
import entity.support.dateScheduler.getIdentifier
import entity.support.dateScheduler.timeOfDayFrom
import entity.support.dateScheduler.time
import entity.support.habit.HabitSlot
import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.support.snapshot.toSubtask

import kotlin.NoWhenBranchMatchedException

import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.distinctById
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.isSameSetOfValues

import serializable.CompletionActionSerializable
import serializable.DateSchedulerItemTypeSchema1
import serializable.DateTimeDateSerializable
import serializable.EventParticipantSerializable
import serializable.HabitRecordSlotStateSerializable
import serializable.ItemSerializable
import serializable.ScheduledItemSubtaskSerializable
import serializable.ScheduledItemSubtaskSnapshotSerializable
import serializable.ScheduledItemTypeSerializable
import serializable.intValue
import serializable.toSerializable

import support.LocalTime

import utils.appendWithDate
import utils.filterOutPlaces
import utils.getPlaces
import utils.takeUnlessEmpty
import utils.toSchedulingDate

import value.CompletionAction
import value.ScheduledItemType
import value.SchedulingSpan

/**
 * Returns null only when a record ends as a schema 4 reminder, because toSchema10 drops those;
 * every other path yields an entity or throws. localDatabase is read only by toSchema4, which is
 * reached from schemas 0 to 3. encryptionShouldEncrypt is copied into the metadata on the schema 0
 * to 4 paths, while schemas 5 to 11 keep their stored metadata. Required columns are read with !!,
 * so a record missing one (for example schedulingDate) fails the whole load with a
 * NullPointerException rather than being skipped.
 */
suspend fun ScheduledItemStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): ScheduledItem? {
    return when {
        metaData.schema in 0..2 -> {
            // Logs the record id each time an early-schema record is converted; this function does
            // not write the converted form back, so the log repeats on every load of such a
            // record.
            loge { "ScheduledDateItemStoringData.toEntity to schema 3: $id" }

            // A null scheduleInfo becomes ScheduledItemSchedulingInfo.defaultValue(). Its itemType
            // then decides in toSchema3 whether the record turns into a reminder or a completable.
            val schema3 = ScheduledItemSchema2(
                    id = id,
                    metaData = metaData.toEntityMetaData(),
                    title = title,
                    order = order,
                    scheduleInfo = getSchedulingInfoNN(scheduleInfo),
                    timeOfDay = timeOfDay,
                    reminderTimes = reminderTimes,
                    state = state,
                    date = date,
                    span = getSchedulingSpan(),
                    modifier = modifier
            ).toSchema3(localDatabase, encryptionShouldEncrypt)

            // Runs the two remaining steps: a reminder ends as null after toSchema10, and a
            // completable ends as a CalendarSession.
            schema3.toSchema4(localDatabase, encryptionShouldEncrypt).toSchema10(encryptionShouldEncrypt)
        }
        metaData.schema == 3 -> {
            // The same split as toSchema3, but built straight from the stored columns. The
            // reminder branch requires a stored item and throws on null. The completable branch
            // carries the modifier, which toSchema4 mines for subtasks, organizers, note and
            // times.
            val schema3 = when (getSchedulingInfoNN(scheduleInfo).itemType) {
                DateSchedulerItemTypeSchema1.REMINDER -> {
                    ScheduledItemSchema3.Reminder(
                            id = id,
                            metaData = metaData.toEntityMetaData(),
                            title = title,
                            order = order,
                            scheduleInfo = getSchedulingInfoNN(scheduleInfo),
                            timeOfDay = timeOfDay,
                            reminderTimes = reminderTimes,
                            state = state,
                            date = date,
                            span = getSchedulingSpan(),
                            item = item!!
                    )
                }
                DateSchedulerItemTypeSchema1.COMPLETABLE -> {
                    ScheduledItemSchema3.Completable(
                            id = id,
                            metaData = metaData.toEntityMetaData(),
                            title = title,
                            order = order,
                            scheduleInfo = getSchedulingInfoNN(scheduleInfo),
                            timeOfDay = timeOfDay,
                            reminderTimes = reminderTimes,
                            state = state,
                            date = date,
                            span = getSchedulingSpan(),
                            modifier = modifier
                    )
                }
                else -> throw IllegalArgumentException("Unknown item type for schema 3")
            }

            schema3.toSchema4(localDatabase, encryptionShouldEncrypt).toSchema10(encryptionShouldEncrypt)
        }
        // Schema 4 records already carry session info and an int type, so only the final
        // toSchema10 step is needed.
        metaData.schema == 4 -> {
            // Session info is normalized with ensurePersisted before use; a null stays null.
            val sessionInfo = sessionInfo?.ensurePersisted()

            // A missing type and an int that SchedulerType.fromIntValue does not recognize both
            // fall back to CALENDAR_SESSION. For example, a record with type null is read as a
            // calendar session.
            when (val itemType = type?.let { SchedulerType.fromIntValue(it) ?: SchedulerType.CALENDAR_SESSION }
                    ?: SchedulerType.CALENDAR_SESSION) {
                SchedulerType.REMINDER -> {
                    ScheduledItemSchema4.Reminder(
                            id = id,
                            metaData = metaData.toEntityMetaData(),
                            order = order,
                            sessionInfo = sessionInfo,
                            state = state,
                            date = date!!,
                            schedulingDate = schedulingDate!!,
                            item = item!!,
                            timeOfDay = timeOfDay ?: TimeOfDay.allDay()
                    )
                }
                // Pinned item and tracker types are rejected for schema 4 and abort the load with
                // IllegalArgumentException.
                SchedulerType.PINNED_ITEM -> throw IllegalArgumentException("Unknown item type for schema 4: $itemType")
                SchedulerType.TRACKER -> throw IllegalArgumentException("Unknown item type for schema 4: $itemType")
                SchedulerType.DAY_THEME -> {
                    ScheduledItemSchema4.DayTheme(
                            id = id,
                            metaData = metaData.toEntityMetaData(),
                            order = order,
                            sessionInfo = sessionInfo,
                            date = date!!,
                            state = state,
                            dayTheme = dayTheme!!
                    )
                }
                // External-calendar and calendar-session types share one shape. Here textNote and
                // comment are parsed as FormattedText, whereas from schema 5 on the same columns
                // hold doneUpTo and skipping dates. A blank comment becomes empty text without a
                // parse attempt, and a null or unrecognized priority becomes MEDIUM.
                SchedulerType.CALENDAR_SESSION, SchedulerType.EXTERNAL_CALENDAR -> {
                    val onExternalCalendarData = getOnExternalCalendarData()
                    ScheduledItemSchema4.CalendarSession(
                            id = id,
                            metaData = metaData.toEntityMetaData(),
                            order = order,
                            sessionInfo = sessionInfo,
                            organizers = this@toEntity.organizers,
                            swatch = swatches,
                            state = state,
                            priority = priority?.let { Priority.fromIntValue(it) ?: Priority.MEDIUM }
                                    ?: Priority.MEDIUM,
                            task = planningItem,
                            completableState = completableState!!,
                            customTitle = customTitle,
                            subtasks = subTasks ?: emptyList(),
                            timeOfDay = timeOfDay ?: TimeOfDay.allDay(),
                            textNote = textNote?.let { parse(FormattedTextStoringDataSerializable.serializer(), it).toFormattedText() }
                                    ?: FormattedText.empty(),
                            comment = comment?.takeIf { it.isNotBlank() }
                                    ?.let { parse(FormattedTextStoringDataSerializable.serializer(), it).toFormattedText() }
                                    ?: FormattedText.empty(),
                            noteMedias = StoringDataUtils.photoAndVideoItemsToJIFileItems(noteMedias ?: emptyList()).map { it.id },
                            commentMedias = StoringDataUtils.photoAndVideoItemsToJIFileItems(commentMedias ?: emptyList()).map { it.id },
                            reminderTimes = reminderTimes ?: emptyList(),
                            onGoogleCalendarData = onExternalCalendarData,
                            date = date,
                            schedulingDate = schedulingDate!!,
                            participants = participants.parseList(EventParticipantSerializable.serializer()) { it.toEventParticipant() },
                            needUpdateGoogleCalendar = needUpdateGoogleCalendar ?: false,
                            addToTimeline = addToTimeline == true
                    )
                }
            }.toSchema10(encryptionShouldEncrypt)
        }
        // Current layouts: the entity is built directly, with the subtype chosen by
        // getScheduledDateItemType from the schema number and the stored type int.
        metaData.schema in 5..11 -> {
            val sessionInfo = sessionInfo?.ensurePersisted()
            val scheduledItemType = getScheduledDateItemType(schema = metaData.schema, type)
            when {
                scheduledItemType == ScheduledItemType.Planner.CalendarSession -> {
                    val onExternalCalendarData = getOnExternalCalendarData()
                    // Snapshots are read once and passed both to reconcileSubtasksForLoad and to
                    // the entity, so the reconciled subtasks and the stored snapshots come from
                    // the same list.
                    val subtaskSnapshots = getSubtaskSnapshots(schema = metaData.schema)
                    // The title comes from the customTitle column up to schema 9 and from title
                    // afterwards. This matches toStoringData, which writes title and leaves
                    // customTitle null.
                    ScheduledItem.Planner.CalendarSession(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        order = order,
                        instanceInfo = sessionInfo,
                        organizers = if (metaData.schema in 0..7) {
                            // The outer branch already limits the schema to 5 or more, so this
                            // applies to schemas 5 to 7. In those schemas the linked item sits
                            // outside organizers and is appended here: schema 5 reads it from
                            // planningItem as a task, and schemas 6 and 7 parse it from parent. A
                            // null source adds nothing.
                            buildList {
                                addAll(this@toEntity.organizers)
                                val itemModel = when (metaData.schema) {
                                    5 -> planningItem?.toItem(TaskModel)
                                    else -> parent?.let { ItemSerializable.parse(it).toItem() }
                                }
                                itemModel?.let { add(it) }
                            }
                        } else {
                            // From schema 8 on, organizers are taken unchanged.
                            this@toEntity.organizers
                        },
                        swatch = swatches,
                        state = state,
                        priority = getPriority(),
                        completableState = completableState!!,
                        customTitle = if (metaData.schema <= 9) customTitle else title,
                        subtasks = reconcileSubtasksForLoad(
                            completableState = completableState!!,
                            subtasks = getSubtasks(),
                            subtaskSnapshots = subtaskSnapshots
                        ),
                        subtaskSnapshots = subtaskSnapshots,
                        timeOfDay = when {
                            // When the item is linked to an external calendar and also has a
                            // stored time, the start time is replaced by the calendar's
                            // timeOfDayFrom, if that is non-null, and the rest is kept through
                            // copy. If no time is stored, the item is all day, even when a
                            // calendar link exists.
                            onExternalCalendarData != null && timeOfDay != null -> onExternalCalendarData.timeOfDayFrom?.let { timeOfDay.copy(it) }
                                    ?: timeOfDay
                            else -> timeOfDay ?: TimeOfDay.allDay()
                        },
                        note = getNote(),
                        comment = comment2?.takeIf { it.isNotBlank() }?.let { parse(RichContentStoringDataSerializable.serializer(), it).toRichContent() }
                            ?: RichContent.empty(),
                        reminderTimes = reminderTimes ?: emptyList(),
                        onExternalCalendarData = onExternalCalendarData,
                        date = getDateTogetherWithOnExternalCalendarData(onExternalCalendarData),
                        schedulingDate = schedulingDate!!,
                        span = getSchedulingSpan(),
                        doneUpTo = getDoneUpTo(),
                        skippingDates = getSkippingDates(),
                        participants = participants.parseList(EventParticipantSerializable.serializer()) { it.toEventParticipant() },
                        needUpdateToExternalCalendar = needUpdateGoogleCalendar ?: false,
                        addToTimeline = addToTimeline == true,
                        actionsOnCompletion = getActions()
                    )
                }
                // Day themes need both a stored date and a dayTheme, and throw if either is null.
                scheduledItemType == ScheduledItemType.DayTheme -> ScheduledItem.DayTheme(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        order = order,
                        instanceInfo = sessionInfo,
                        date = date!!,
                        state = state,
                        dayTheme = dayTheme!!
                )
                // Unlike calendar sessions, regular reminders accept a null completableState and a
                // null date. The title prefers customTitle over title.
                scheduledItemType == ScheduledItemType.Planner.Reminder.Regular -> {
                    val subtaskSnapshots = getSubtaskSnapshots(schema = metaData.schema)
                    ScheduledItem.Planner.Reminder.Regular(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        order = order,
                        instanceInfo = sessionInfo,
                        state = state,
                        completableState = completableState,
                        date = date,
                        schedulingDate = schedulingDate!!,
                        span = getSchedulingSpan(),
                        doneUpTo = getDoneUpTo(),
                        skippingDates = getSkippingDates(),
                        timeOfDay = timeOfDay ?: TimeOfDay.allDay(),
                        swatch = swatches,
                        reminderTimes = reminderTimes ?: emptyList(),
                        title = customTitle ?: title,
                        organizers = this@toEntity.organizers,
                        priority = getPriority(),
                        subtasks = reconcileSubtasksForLoad(
                            completableState = completableState,
                            subtasks = getSubtasks(),
                            subtaskSnapshots = subtaskSnapshots
                        ),
                        subtaskSnapshots = subtaskSnapshots,
                        note = getNote(),
                        onExternalCalendarData = getOnExternalCalendarData(),
                        needUpdateToExternalCalendar = needUpdateGoogleCalendar ?: false,
                        addToTimeline = addToTimeline == true,
                        actionsOnCompletion = getActions()
                    )
                }
                // The pinned content is the stored item, which must be present.
                scheduledItemType == ScheduledItemType.Planner.PinnedItem -> ScheduledItem.Planner.PinnedItem(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        order = order,
                        instanceInfo = sessionInfo,
                        state = state,
                        date = date,
                        schedulingDate = schedulingDate!!,
                        content = item!!,
                        span = getSchedulingSpan(),
                        doneUpTo = getDoneUpTo(),
                        skippingDates = getSkippingDates(),
                        timeOfDay = timeOfDay ?: TimeOfDay.allDay()
                )
                scheduledItemType == ScheduledItemType.Planner.Reminder.HabitRecord -> {
                    // Parses the stored slot states and gives each one a usable id before
                    // converting it.
                    val recordSlots = slots.parseList(HabitRecordSlotStateSerializable.serializer()) { it }
                        .mapIndexed { index, slot ->
                            val slotId = slot.slotId.ifEmpty { "slot_$index" }
                            // A slot with an empty slotId gets an id from its position, so the
                            // slot at index 2 becomes slot_2. This has to happen before conversion
                            // because the fallback config below copies these ids.
                            slot.copy(slotId = slotId).toHabitRecordSlotState()
                        }
                    // Older schemas and empty configs derive one slot per recorded slot state
                    val slotsConfig = if (metaData.schema >= 11 && slotsConfig.isNotEmpty()) {
                        // Only schema 11 records with a non-empty stored config use that config as
                        // is.
                        slotsConfig
                    } else {
                        // Each derived slot gets the record-wide completion actions, no title and
                        // no subtask binding. For example, two recorded slot states yield two
                        // configs that share one action list.
                        val fallbackActions = getActions() ?: emptyList()
                        recordSlots.map { slot ->
                            HabitSlot(
                                id = slot.slotId,
                                title = null,
                                reminder = slot.reminder,
                                subtaskBinding = HabitSlotSubtaskBinding.None,
                                actions = fallbackActions
                            )
                        }
                    }

                    // The habit item is added to organizers and duplicates are removed, and its id
                    // becomes habit, so item must be non-null. The date follows the external
                    // calendar link when one exists.
                    ScheduledItem.Planner.Reminder.HabitRecord(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        order = order,
                        instanceInfo = sessionInfo,
                        state = state,
                        date = getDateTogetherWithOnExternalCalendarData(getOnExternalCalendarData()),
                        schedulingDate = schedulingDate!!,
                        span = getSchedulingSpan(),
                        doneUpTo = getDoneUpTo(),
                        skippingDates = getSkippingDates(),
                        timeOfDay = timeOfDay ?: TimeOfDay.allDay(),
                        priority = getPriority(),
                        completableState = completableState!!,
                        organizers = (this@toEntity.organizers + item as Item<Habit>).distinct(),
                        slots = recordSlots,
                        habit = item!!.id,
                        slotsConfig = slotsConfig
                    )
                }
                // Trackers keep only a time: the start of the stored time of day, or 7:00 when
                // none is stored.
                scheduledItemType == ScheduledItemType.Tracker -> ScheduledItem.Tracker(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        order = order,
                        instanceInfo = sessionInfo,
                        state = state,
                        date = date,
                        schedulingDate = schedulingDate!!,
                        time = timeOfDay?.from ?: LocalTime(7, 0),
                        tracker = item!!.id
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }
        else -> throw IllegalArgumentException("Unknown schema: ${metaData.schema}")
    }
}

/**
 * Splits a schema 2 record by its scheduling item type, and any other type throws. The reminder
 * branch attaches a fixed TimelineRecordModel item built from a constant id and sets the
 * encryption flag. The completable branch copies the metadata as is and keeps the modifier for the
 * next step.
 */
private suspend fun ScheduledItemSchema2.toSchema3(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): ScheduledItemSchema3 {
    return when (scheduleInfo.itemType) {
        DateSchedulerItemTypeSchema1.REMINDER -> {
            ScheduledItemSchema3.Reminder(
                    id = this.id,
                    metaData = this.metaData.copy(encryption = encryptionShouldEncrypt),
                    title = title,
                    order = order,
                    scheduleInfo = scheduleInfo,
                    timeOfDay = timeOfDay,
                    reminderTimes = reminderTimes,
                    state = state,
                    date = date,
                    span = span,
                    item = "empty".toItem(TimelineRecordModel)
            )
        }
        DateSchedulerItemTypeSchema1.COMPLETABLE -> {
            ScheduledItemSchema3.Completable(
                    id = this.id,
                    metaData = this.metaData,
                    title = title,
                    order = order,
                    scheduleInfo = scheduleInfo,
                    timeOfDay = timeOfDay,
                    reminderTimes = reminderTimes,
                    state = state,
                    date = date,
                    span = span,
                    modifier = modifier
            )
        }
        else -> throw IllegalArgumentException("Unknown item type for schema 2: $scheduleInfo")
    }
}

/**
 * Loads the item's scheduler from localDatabase so its time and reminder settings can fill gaps.
 * If the lookup does not return SchedulerStoringData, scheduler is null and the item's own values
 * are used.
 */
private suspend fun ScheduledItemSchema3.toSchema4(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): ScheduledItemSchema4 {
    val scheduler: SchedulerStoringData? = localDatabase.get(this.scheduler.toItem(SchedulerModel)) as? SchedulerStoringData

    return when (this) {
        is ScheduledItemSchema3.Reminder -> {
            // A reminder takes its time from the scheduler first, then from the item, then falls
            // back to all day. Both date and schedulingDate come from actualDate.
            ScheduledItemSchema4.Reminder(
                    id = this.id,
                    metaData = this.metaData.copy(encryption = encryptionShouldEncrypt),
                    order = order,
                    sessionInfo = this.scheduleInfo.toSessionInfo(this.id),
                    state = state,
                    date = this.actualDate,
                    schedulingDate = this.actualDate.toSchedulingDate(),
                    item = item,
                    timeOfDay = scheduler?.timeOfDay ?: this.timeOfDay ?: TimeOfDay.allDay()
            )
        }
        is ScheduledItemSchema3.Completable -> {
            // Completables become calendar sessions. Each value prefers the per-item modifier,
            // then the scheduler, then the item's own field. For example, with no modifier, a
            // scheduler time of 9:00 and an item time of 10:00, the session is placed at 9:00. The
            // task id is derived from the item id by MigrateToSchema11.
            ScheduledItemSchema4.CalendarSession(
                    id = id,
                    metaData = this.metaData.copy(encryption = encryptionShouldEncrypt),
                    order = order,
                    sessionInfo = this.scheduleInfo.toSessionInfo(this.id),
                    date = this.actualDate,
                    schedulingDate = this.actualDate.toSchedulingDate(),
                    state = this.state,
                    completableState = when (this.state) {
                        // An item still in effect becomes due, and a dismissed one counts as
                        // completed. Because this when is an expression with no else, Kotlin
                        // requires it to cover every CalendarItemState, so adding a state breaks
                        // compilation here.
                        CalendarItemState.InEffect -> CompletableItemState.OnDue
                        CalendarItemState.Dismissed -> CompletableItemState.Ended.Completed
                    },
                    subtasks = this.modifier?.completableItems ?: emptyList(),
                    timeOfDay = this.modifier?.timeOfDay ?: scheduler?.timeOfDay ?: this.timeOfDay ?: TimeOfDay.allDay(),
                    organizers = this.modifier?.organizers ?: emptyList(),
                    swatch = this.modifier?.swatch,
                    customTitle = null,
                    textNote = this.modifier?.textNote?.let { FormattedText.fromPlainText(it) } ?: FormattedText.empty(),
                    comment = FormattedText.empty(),
                    noteMedias = this.modifier?.medias ?: emptyList(),
                    commentMedias = emptyList(),
                    reminderTimes = this.modifier?.reminderTimes ?: scheduler?.reminderTimes ?: this.reminderTimes ?: emptyList(),
                    onGoogleCalendarData = null,
                    task = MigrateToSchema11.planningItemIdFromScheduledDateItem(this.id),
                    priority = Priority.MEDIUM,
                    participants = emptyList(),
                    needUpdateGoogleCalendar = false,
                    addToTimeline = false
            )
        }
    }
}

/**
 * Maps the old scheduling info onto the matching SchedulerInstanceInfo variant and persists it.
 * The result is kept only if its identifier, resolved for this item's id, has a storing id equal
 * to that id. Otherwise the function falls back to a persisted custom instance of the same
 * scheduler, so the item stays tied to its scheduler.
 */
private fun ScheduledItemSchedulingInfo.toSessionInfo(scheduledDateItem: String): SchedulerInstanceInfo {
    return when (this) {
        is ScheduledItemSchedulingInfo.Persisted.Auto -> {
            SchedulerInstanceInfo.Persisted.Auto(scheduler = this.scheduler, date = this.date)
        }
        is ScheduledItemSchedulingInfo.Persisted.Custom -> {
            SchedulerInstanceInfo.Persisted.Custom(scheduler = this.scheduler)
        }
        is ScheduledItemSchedulingInfo.Anticipated -> {
            SchedulerInstanceInfo.Anticipated(scheduler = scheduler, date = date)
        }
    }.ensurePersisted().let {
        if (it.getIdentifier(scheduledDateItem).storingId == scheduledDateItem) {
            it
        } else null
    } ?: SchedulerInstanceInfo.Persisted.Custom(scheduler = scheduler)
}

/**
 * Builds the current entity from a schema 4 value. Fields the older form lacks get defaults: a
 * one-day span, no doneUpTo and no skipping dates.
 */
private fun ScheduledItemSchema4.toSchema10(encryptionShouldEncrypt: Boolean): ScheduledItem? {
    // The task, if any, becomes an extra TaskModel organizer. Old subtasks become both subtasks
    // and snapshots with no due date, each de-duplicated by id. The text note and comment are
    // merged with their media ids into RichContent.
    return when (this) {
        is ScheduledItemSchema4.CalendarSession -> ScheduledItem.Planner.CalendarSession(
                id = id,
                metaData = metaData.copy(encryption = encryptionShouldEncrypt),
                order = order,
                instanceInfo = sessionInfo,
                organizers = organizers + listOfNotNull(task?.toItem(TaskModel)),
                swatch = swatch,
                state = state,
                priority = priority,
                completableState = completableState,
                customTitle = customTitle,
                subtasks = subtasks.map { ScheduledItemSubtask.CompletableItem(it, null) }.distinctById(),
                subtaskSnapshots = subtasks.map { ScheduledItemSubtaskSnapshot.CompletableItem(it, null) }.distinctById(),
                timeOfDay = timeOfDay,
                note = textNote.toRichContent(noteMedias),
                comment = comment.toRichContent(commentMedias),
                reminderTimes = reminderTimes,
                onExternalCalendarData = onGoogleCalendarData,
                date = date,
                schedulingDate = schedulingDate,
                span = SchedulingSpan.oneDay(),
                doneUpTo = null,
                skippingDates = emptyList(),
                participants = participants,
                needUpdateToExternalCalendar = needUpdateGoogleCalendar,
                addToTimeline = addToTimeline
        )
        is ScheduledItemSchema4.DayTheme -> ScheduledItem.DayTheme(
                id = id,
                metaData = metaData.copy(encryption = encryptionShouldEncrypt),
                order = order,
                instanceInfo = sessionInfo,
                date = date,
                state = state,
                dayTheme = dayTheme
        )
        // Schema 4 reminders are not carried over
        is ScheduledItemSchema4.Reminder -> null
    }
}

/**
 * Null scheduling info means the default, whose itemType then drives the schema 2 and 3 branches.
 */
private fun getSchedulingInfoNN(scheduleInfo: ScheduledItemSchedulingInfo?): ScheduledItemSchedulingInfo {
    return scheduleInfo ?: ScheduledItemSchedulingInfo.defaultValue()
}

/**
 * Merges the two subtask columns. Entries in subtasks2 take precedence, and old subTasks entries
 * are kept only when their id is not found in subtasks2. Each side is first de-duplicated by id.
 * Example: subtasks2 with ids a and b, plus subTasks giving ids a and c, yields c, a, b, with the
 * kept old entries placed first.
 */
private fun ScheduledItemStoringData.getSubtasks(): List<ScheduledItemSubtask> {
    val subtasks = ScheduledItemSubtaskSerializable.serializer().parseList(subtasks2) { it.toScheduledItemSubtask() }
            .distinctById()
    val subtaskIds = subtasks.map { it.id }.toSet()
    val legacySubtasks = (subTasks ?: emptyList())
            .map { ScheduledItemSubtask.CompletableItem(it, null) }
            .distinctById()
            .filterNot { it.id in subtaskIds }

    return legacySubtasks + subtasks
}

/**
 * Parses the stored completion actions; toStoringData leaves this column null when the list is
 * empty.
 */
private fun ScheduledItemStoringData.getActions(): List<CompletionAction> {
    return actions.parseList(CompletionActionSerializable.serializer()) { it.toCompletionAction() }
}

/**
 * Schemas 5 and 6 build snapshots from subTasks with no due date, and later schemas parse the
 * subtaskSnapshots column. Either way, duplicates by id are removed.
 */
private fun ScheduledItemStoringData.getSubtaskSnapshots(schema: Int): List<ScheduledItemSubtaskSnapshot> {
    return when (schema) {
        5, 6 -> (subTasks ?: emptyList())
            .map { ScheduledItemSubtaskSnapshot.CompletableItem(item = it, dueDate = null) }
            .distinctById()
        else -> ScheduledItemSubtaskSnapshotSerializable.serializer().parseList(subtaskSnapshots) { it.toScheduledItemSubtaskSnapshot() }
            .distinctById()
    }
}

/**
 * For an ended item, the snapshots take precedence: if the snapshots, converted to subtasks, are
 * not the same set as the live subtasks, the snapshot version is returned. For any other state,
 * including null, the live list is returned unchanged. Example: a completed item with subtasks a,
 * b, c and snapshots a, b loads with a and b.
 */
private fun reconcileSubtasksForLoad(
    completableState: CompletableItemState?,
    subtasks: List<ScheduledItemSubtask>,
    subtaskSnapshots: List<ScheduledItemSubtaskSnapshot>
): List<ScheduledItemSubtask> {
    if (completableState !is CompletableItemState.Ended) return subtasks

    val snapshotSubtasks = subtaskSnapshots.map { it.toSubtask() }
    return if (!snapshotSubtasks.isSameSetOfValues(subtasks)) {
        snapshotSubtasks
    } else {
        subtasks
    }
}

/**
 * Skipping dates are stored in the comment column, as written by toStoringData; a null column
 * gives an empty list.
 */
private fun ScheduledItemStoringData.getSkippingDates(): List<DateTimeDate> {
    return comment
            ?.parseList(DateTimeDateSerializable.serializer()) { it.toDateTimeDate() }
            ?: emptyList()
}

/**
 * doneUpTo is stored in the textNote column as one serialized date; a null column gives null.
 */
private fun ScheduledItemStoringData.getDoneUpTo(): DateTimeDate? {
    return textNote?.parse(DateTimeDateSerializable.serializer()) { it.toDateTimeDate() }
}

/**
 * A missing span defaults to one day.
 */
private fun ScheduledItemStoringData.getSchedulingSpan(): SchedulingSpan = span ?: SchedulingSpan.oneDay()

/**
 * A null or blank note gives empty content without a parse attempt.
 */
private fun ScheduledItemStoringData.getNote(): RichContent {
    return note
            ?.takeIf { it.isNotBlank() }
            ?.let { parse(RichContentStoringDataSerializable.serializer(), it) }
            ?.toRichContent()
            ?: RichContent.empty()
}

/**
 * A null or unrecognized priority int falls back to MEDIUM.
 */
private fun ScheduledItemStoringData.getPriority(): Priority {
    return priority?.let { Priority.fromIntValue(it) } ?: Priority.MEDIUM
}

/**
 * When the item is linked to an external calendar, its date is taken from the calendar's start
 * date, or from the occurrence date for an Apple reminder; an unknown Apple item type throws. If
 * either the link or the stored date is null, the stored date is returned, so an undated item
 * stays undated.
 */
private fun ScheduledItemStoringData.getDateTogetherWithOnExternalCalendarData(onExternalCalendarData: OnExternalCalendarData?): DateTimeDate? {
    if (onExternalCalendarData == null || date == null) return date
    return when (onExternalCalendarData) {
        is OnExternalCalendarData.Google -> {
            onExternalCalendarData.time.start.date
        }
        is OnExternalCalendarData.Apple -> when (val item = onExternalCalendarData.item) {
            is AppleCalendarItem.Event -> item.time.start.date
            is AppleCalendarItem.Reminder -> item.occurrenceDate
            else -> throw IllegalArgumentException("Unknown AppleCalendarItem type: $item")
        }
        is OnExternalCalendarData.Outlook -> {
            onExternalCalendarData.eventTime.start.date
        }
    }
}

/**
 * The external calendar link is stored in the onGoogleCalendarData column for every provider
 * variant.
 */
private fun ScheduledItemStoringData.getOnExternalCalendarData(): OnExternalCalendarData? = onGoogleCalendarData
        .parse(OnExternalCalendarDataStoringDataSerializable.serializer()) { it.toOnExternalCalendarData() }

/**
 * Schemas 5 to 8 store a SchedulerType int, which is mapped through getAsSchema9ScheduledItemType
 * with CALENDAR_SESSION as the default for null or unknown values. Schemas 9 to 11 store a
 * ScheduledItemType int and require it to be present.
 */
private fun getScheduledDateItemType(schema: Int, type: Int?): ScheduledItemType = when (schema) {
    in 5..8 -> getAsSchema9ScheduledItemType(type?.let { SchedulerType.fromIntValue(it) ?: SchedulerType.CALENDAR_SESSION } ?: SchedulerType.CALENDAR_SESSION)
    9, 10, 11 -> ScheduledItemTypeSerializable(type!!).toScheduledItemType()
    else -> throw IllegalArgumentException("getScheduledDateItemType unknown schema: $schema")
}

private fun getAsSchema9ScheduledItemType(schedulerType: SchedulerType): ScheduledItemType = when (schedulerType) {
    // In schemas 5 to 8, the REMINDER type is read as a tracker.
    SchedulerType.REMINDER -> ScheduledItemType.Tracker
    SchedulerType.CALENDAR_SESSION,
    SchedulerType.EXTERNAL_CALENDAR -> ScheduledItemType.Planner.CalendarSession
    SchedulerType.DAY_THEME -> ScheduledItemType.DayTheme
    SchedulerType.PINNED_ITEM -> ScheduledItemType.Planner.PinnedItem
    // TRACKER is rejected for these schemas and aborts the load.
    SchedulerType.TRACKER -> {
        throw IllegalArgumentException("getScheduledDateItemType unknown type: $schedulerType")
    }
}

/**
 * Writes the newest layout. type holds the ScheduledItemType int, which is what schemas 9 to 11
 * read back. Columns of older layouts are written empty: scheduleInfo gets the default, and
 * modifier, customTitle, planningItem, parent, both media lists and subTasks are null.
 */
fun ScheduledItem.toStoringData(): ScheduledItemStoringData {
    // Most values are read from the toData view rather than from the sealed subtype, so one
    // mapping serves every subtype.
    val scheduledDateItemData = this.toData()
    val swatches = scheduledDateItemData.swatches
    // Optional flags are stored only when true, and the readers load them with == true or ?:
    // false, so null and false mean the same thing. Reminder times, skipping dates and actions are
    // stored only when non-empty. Organizers are split into places and other labels. The title
    // takes customTitle, or an empty string when that is null.
    return ScheduledItemStoringData(
        id = this.id,
        metaData = metaData.toStoringEntityMetaData(ScheduledItemModel),
        title = scheduledDateItemData.customTitle ?: "",
        order = scheduledDateItemData.order,
        swatches = swatches,
        labels = scheduledDateItemData.organizers.filterOutPlaces(),
        places = scheduledDateItemData.organizers.getPlaces(),
        scheduleInfo = ScheduledItemSchedulingInfo.defaultValue(),
        sessionInfo = scheduledDateItemData.instanceInfo?.ensurePersisted(),
        item = scheduledDateItemData.entity ?: scheduledDateItemData.tracker?.toItem(TrackerModel),
        timeOfDay = timeOfDayOrNull,
        reminderTimes = scheduledDateItemData.reminderTimes.takeUnlessEmpty(),
        state = scheduledDateItemData.state ?: CalendarItemState.InEffect,
        date = scheduledDateItemData.date,
        span = scheduledDateItemData.span,
        modifier = null,
        dayTheme = scheduledDateItemData.dayTheme,
        dueDate = rangeEnd,
        customTitle = null,
        textNote = scheduledDateItemData.doneUpTo?.toSerializable()?.stringify(),
        comment = scheduledDateItemData.skippingDates.takeUnlessEmpty()?.stringify(DateTimeDateSerializable.serializer()) { it.toSerializable() },
        planningItem = null,
        parent = null,
        noteMedias = null,
        commentMedias = null,
        subTasks = null,
        onGoogleCalendarData = scheduledDateItemData.onExternalCalendarData?.toStoringDataSerializable()?.stringify(),
        googleCalendar = scheduledDateItemData.onExternalCalendarData?.calendarId,
        googleEvent = scheduledDateItemData.onExternalCalendarData?.calendarItemIdDedup,
        participants = scheduledDateItemData.participants.stringify(EventParticipantSerializable.serializer()) { it.toSerializable() },
        schedulingDate = scheduledDateItemData.schedulingDate,
        completableState = scheduledDateItemData.completableState,
        type = scheduledDateItemData.type.intValue,
        needUpdateGoogleCalendar = scheduledDateItemData.needUpdateToExternalCalendar.takeIf { it == true },
        priority = scheduledDateItemData.priority?.intValue,
        addToTimeline = scheduledDateItemData.addToTimeline.takeIf { it == true },
        note = scheduledDateItemData.note.takeIf { !it.isBlank() }?.toStoringDataSerializable()?.stringify(),
        comment2 = scheduledDateItemData.comment.takeIf { !it.isBlank() }?.toStoringDataSerializable()?.stringify(),
        subtasks2 = ScheduledItemSubtaskSerializable.serializer().stringifyList(scheduledDateItemData.subtasks) { it.toSerializable() },
        subtaskSnapshots = scheduledDateItemData.subtaskSnapshots?.let { snapshots ->
            ScheduledItemSubtaskSnapshotSerializable.serializer().stringifyList(snapshots) { it.toSerializable() }
        },
        slots = scheduledDateItemData.slots?.stringify(HabitRecordSlotStateSerializable.serializer()) { it.toSerializable() },
        actions = scheduledDateItemData.actionsOnCompletion.takeUnless { it.isEmpty() }?.let { actions ->
            CompletionActionSerializable.serializer().stringifyList(actions) { it.toSerializable() }
        },
        slotsConfig = scheduledDateItemData.slotsConfig ?: emptyList()
    )
}

/**
 * Resolves a child id to a storing id: a plain id is used directly, and a date-scoped id is its
 * parent with the date appended.
 */
private fun ChildEntityId.getStoringId(): String = when (this) {
    is ChildEntityId.Id -> this.id
    is ChildEntityId.OfDate -> this.parent.appendWithDate(this.date)
}
