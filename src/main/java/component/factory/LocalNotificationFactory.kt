/*
 * Turns stored notification data and planner items into LocalNotification entities. Stored data
 * goes through fromData into fromDataWithMetaData, which picks the concrete subtype from the
 * data's identifier. update goes the other way: it turns an entity back into data, lets the caller
 * change it, then rebuilds it through fromData. regularReminder and forCalendarSession work out a
 * date and a start time for the item, then turn each reminder time into one or more notifications.
 * habitRecord hands its work to the record's own getNotifications.
 */
package component.factory

import entity.EntityMetaData
import entity.LocalNotification
import entity.entityData.LocalNotificationData
import entity.entityData.toData
import entity.support.DayStructure
import entity.support.EntityData
import entity.support.LocalNotificationIdentifier
import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.ui.UIScheduledItem
import entity.support.ui.timeOfDay

import operation.notification.getNotifications

import org.welvitra.diary.appcore.component.factory.toReminderTimes
import org.welvitra.diary.core.component.DateTimeDate

object LocalNotificationFactory: EntityFactory<LocalNotification> {
    /**
     * Metadata comes from EntityMetaData.updateOrNew, given the encryption flag and the data's
     * dateCreated, so a rebuilt notification keeps its creation date.
     */
    override fun fromData(
        data: EntityData<out LocalNotification>,
        id: String?,
        encryption: Boolean
    ): LocalNotification = fromDataWithMetaData(data, EntityMetaData.updateOrNew(encryption, data.dateCreated))

    /**
     * The update lambda changes the data copy in place; the result is a new entity, not the one
     * passed in.
     */
    override fun update(entity: LocalNotification, encryption: Boolean, update: (EntityData<out LocalNotification>) -> Unit): LocalNotification {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }

    /**
     * When uiDate is given it replaces the reminder's own date, so one reminder can be planned for
     * a day the UI is showing.
     */
    fun regularReminder(reminder: UIScheduledItem.Planner.Reminder.Regular, dayStructure: DayStructure, uiDate: DateTimeDate? = null): List<LocalNotification> {
        val date = uiDate ?: reminder.date
        // Returns no notifications when there is no date or no reminder times.
        return if (date != null && reminder.reminderTimes.isNotEmpty()) {
            val notificationDate = if (uiDate == null) {
                // When uiDate is null, date equals reminder.date, so the check above means this
                // value is not null.
                reminder.date!!
            } else {
                uiDate
            }
            // An explicit start time wins. Otherwise the block named by timeOfDay is looked up in
            // dayStructure by id, and the start of its first range is used. If neither gives a
            // time, dateTime is null. Example: no from, and the block's first range starts at
            // 09:00, so dateTime is notificationDate at 09:00.
            val dateTime = reminder.timeOfDay.from?.let { notificationDate.toDateTime(it) }
                    ?: reminder.timeOfDay.block?.let { block ->
                        dayStructure.blocks.firstOrNull { it.info == block.item?.id }?.let { dayBlock ->
                            dayBlock.ranges.firstOrNull()?.start?.let { start -> notificationDate.toDateTime(start) }
                        }
                    }
            // Each reminder time can expand to several concrete times, and each time gives one
            // notification. New notifications have no id and are built with encryption off.
            reminder.reminderTimes.flatMap { reminderTime ->
                reminderTime.toReminderTimes(reminder.timeOfDay.timeOfDay, notificationDate, dayStructure.blocks).map { time ->
                    fromData(
                            LocalNotificationData.note(reminder, time, reminderTime.id, dateTime,
                                    reminder.entity.actionsOnCompletion),
                            null, false)
                }
            }


        } else {
            listOf()
        }
    }

    /**
     * Unlike regularReminder, this needs session.date to be set even when uiDate is given. If the
     * session has no date, the result is empty whatever uiDate is.
     */
    fun forCalendarSession(session: UIScheduledItem.Planner.CalendarSession, dayStructure: DayStructure, uiDate: DateTimeDate? = null): List<LocalNotification> {
        return if (session.date != null && session.reminderTimes.isNotEmpty()) {
            val calendarSessionDate = uiDate ?: session.date!!
            // Works out the start time the same way as regularReminder: the explicit from time
            // first, then the first range start of the matching day block, else null.
            val dateTime = session.timeOfDay.from?.let {calendarSessionDate.toDateTime(it)}
                    ?: session.timeOfDay.block?.let { block ->
                dayStructure.blocks.firstOrNull { it.info == block.item?.id }?.let { dayBlock ->
                    dayBlock.ranges.firstOrNull()?.start?.let { start -> calendarSessionDate.toDateTime(start) }
                }
            }
            // One notification for each expanded time of each reminder time, carrying the reminder
            // time's id and the session's actions on completion.
            session.reminderTimes.flatMap { reminderTime ->
                reminderTime.toReminderTimes(session.timeOfDay.timeOfDay, calendarSessionDate, dayStructure.blocks).map { time ->
                    fromData(
                            data = LocalNotificationData.calendarSession(session, time, reminderTime.id, dateTime,
                                    session.entity.actionsOnCompletion),
                            id = null,
                            encryption = false)
                }
            }
        } else {
            listOf()
        }
    }

    /**
     * linkedSubtaskTitles is passed through unchanged to getNotifications.
     */
    fun habitRecord(record: UIScheduledItem.Planner.Reminder.HabitRecord, dayStructure: DayStructure, uiDate: DateTimeDate? = null, linkedSubtaskTitles: Map<String, String> = emptyMap()): List<LocalNotification> {
        val date = uiDate ?: record.date
        // With neither uiDate nor a record date there is nothing to schedule, so the result is
        // empty.
        return if (date == null)
            listOf()
        else {
            record.getNotifications(dayStructure, false, date, linkedSubtaskTitles)
        }
    }

    fun fromDataWithMetaData(data: EntityData<out LocalNotification>, metaData: EntityMetaData): LocalNotification {
        // The cast throws if the data is not LocalNotificationData. Each !! below throws when a
        // field the chosen subtype needs is missing.
        val data = data as LocalNotificationData
        // The when is used as a value and has no else branch, so the compiler makes it cover every
        // identifier subtype. A new subtype must get its own branch here. Some defaults differ by
        // branch: Regular and CalendarSession fall back to empty actions, while HabitSlot needs
        // actions and customCompletions to be set. HabitSlot also takes reminder, taskReminderId
        // and slotId from the identifier rather than from the data, with taskReminderId and slotId
        // both set to type.reminder.
        return when (val type = data.identifier) {
            is LocalNotificationIdentifier.Flashback -> LocalNotification.Flashback(
                    dateTime = data.dateTime,
                    span = data.span!!,
                    entry = data.entry!!,
                    entryTitle = data.entryTitle,
                    entryBodyText = data.entryBodyText!!,
                    swatch = data.swatches,
                    metaData = metaData)
            is LocalNotificationIdentifier.Reminder.Regular -> LocalNotification.Reminder.Regular(
                    dateTime = data.dateTime,
                    reminder = data.scheduledDateItem!!,
                    taskReminderId = data.taskReminderId!!,
                    nonCompletable = data.nonCompletable ?: false,
                    noteTitle = data.noteTitle!!,
                    swatch = data.swatches,
                    metaData = metaData,
                    blockTitle = data.blockTitle,
                    eventStartDateTime = data.eventStartDateTime,
                    actions = data.actions ?: emptyList()
            )
            is LocalNotificationIdentifier.Reminder.HabitSlot -> LocalNotification.Reminder.HabitSlot(
                    dateTime = data.dateTime,
                    reminder = type.identifier,
                    taskReminderId = type.reminder,
                    habit = data.habit!!,
                    habitTitle = data.habitTitle!!,
                    slotId = type.reminder,
                    slotTitle = data.slotTitle,
                    linkedSubtaskTitle = data.linkedSubtaskTitle,
                    slotIndex = data.slotIndex!!,
                    slotCount = data.slotCount!!,
                    actions = data.actions!!,
                    customCompletions = data.customCompletions!!,
                    subtaskBinding = data.habitSlotSubtaskBinding ?: HabitSlotSubtaskBinding.None,
                    swatch = data.swatches,
                    metaData = metaData
            )
            // The timer identifiers are matched by equality instead of by type. Both timer
            // branches need target, and each needs its own length field.
            LocalNotificationIdentifier.Timer.BreakOver -> LocalNotification.Timer.BreakOver(
                    dateTime = data.dateTime,
                    target = data.target!!,
                    breakLength = data.breakLength!!,
                    swatch = data.swatches,
                    metaData = metaData
            )
            LocalNotificationIdentifier.Timer.SessionDone -> LocalNotification.Timer.SessionDone(
                    dateTime = data.dateTime,
                    target = data.target!!,
                    executionLength = data.executionLength!!,
                    swatch = data.swatches,
                    metaData = metaData
            )

            is LocalNotificationIdentifier.Statistics.Weekly -> LocalNotification.Statistics.Weekly(
                    dateTime = data.dateTime,
                    week = data.week!!,
                    swatch = data.swatches,
                    metaData = metaData
            )
            is LocalNotificationIdentifier.Statistics.Monthly -> LocalNotification.Statistics.Monthly(
                    dateTime = data.dateTime,
                    month = data.month!!,
                    swatch = data.swatches,
                    metaData = metaData
            )

            is LocalNotificationIdentifier.Challenge -> LocalNotification.Challenge(
                    dateTime =  data.dateTime,
                    daysLeft =  data.daysLeft!!,
                    swatch =  data.swatches,
                    metaData =  metaData
            )
            is LocalNotificationIdentifier.Tracker -> LocalNotification.Tracker(
                    dateTime =  data.dateTime,
                    scheduledItem =  data.scheduledDateItem!!,
                    tracker =  data.tracker!!,
                    trackerTitle =  data.trackerTitle!!,
                    swatch =  data.swatches,
                    metaData =  metaData
            )

            is LocalNotificationIdentifier.CalendarSessionsOfTheDay -> LocalNotification.CalendarSessionsOfTheDay(
                    dateTime  = data.dateTime,
                    sessions  = data.sessions,
                    titles    = data.titles,
                    swatch  = data.swatches,
                    metaData  = metaData
            )
            is LocalNotificationIdentifier.CalendarSession -> LocalNotification.CalendarSession(
                    dateTime =  data.dateTime,
                    calendarSession = data.scheduledDateItem!!,
                    calendarSessionTitle = data.calendarSessionTitle!!,
                    reminder = data.taskReminderId!!,
                    swatch = data.swatches,
                    metaData = metaData,
                    blockTitle = data.blockTitle,
                    eventStartDateTime = data.eventStartDateTime,
                    actions = data.actions ?: emptyList()
            )
        }
    }
}
