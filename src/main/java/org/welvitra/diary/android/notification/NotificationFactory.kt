/*
 * Builds the Android Notification for each kind of reminder. Each forX function takes a Reminder
 * and returns a notification for one NotiChannel, with a tap PendingIntent and, in some cases,
 * action buttons. The habit, to-do and entity variants read repositories or use cases with
 * blocking calls, so they hold the calling thread until the data arrives. The habit and to-do
 * variants return null when there is nothing to show. Launch intents use reminder.id.hashCode() as
 * their request code, and createTrackingExtras attaches the reminder id. openIntentFor and
 * createSlotAction are shared helpers that HabitReminderMapper also calls.
 */
package org.welvitra.diary.android.notification

import android.app.Notification
import android.content.Intent
import android.support.v4.app.NotificationCompat
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.NotificationAction
import org.welvitra.diary.appcore.business.operation.habit.GetHabitRecordForDateOrMakeNew
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.model
import org.welvitra.diary.appcore.extensionFunction.toDateTimeDate
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.detailItem.DetailItemViewController
import org.welvitra.diary.screen.entriesCollection.EntriesCollectionViewController
import org.welvitra.diary.screen.main.MainViewController
import org.welvitra.diary.screen.note.NoteViewController
import org.welvitra.diary.screen.statistics.StatisticsViewController
import org.welvitra.diary.utils.extensionFunction.displayDueTime
import org.welvitra.diary.utils.extensionFunction.format
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getDisplayTitle
import org.welvitra.diary.utils.extensionFunction.getIconRes
import org.welvitra.diary.utils.extensionFunction.getIconResNoTheme
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.launchActivityPendingIntent
import org.welvitra.diary.utils.extensionFunction.launchActivityWithMainScreenPendingIntent
import org.welvitra.diary.utils.extensionFunction.putNotificationTrackingExtra
import org.welvitra.diary.utils.extensionFunction.toLaunchActivityPendingIntent
import org.joda.time.DateTime
import org.joda.time.Period

object NotificationFactory {

    /**
     * Returns null when the habit item is missing, when the reminder has no slotDate or slotIndex,
     * or when the slot is already filled. Example: with 3 scheduled slots and slotIndex 1, the
     * text becomes "2/3. " followed by the tap-to-open hint. A habit with a single slot gets only
     * the hint.
     */
    fun forHabit(reminder: Reminder, repositories: Repositories, photoStorage: PhotoStorage): Notification? {
        val habit = repositories.getItemBlocking(reminder.itemToOpen) as Habit?
        val date = reminder.slotDate
        var maxIndexText = getString(R.string.notification_tap_to_open_expand_for_actions)
        if (habit != null) {
            // maxIndex is the slot count only when there are two or more slots. With no schedule,
            // or with zero or one slot, it is null and the counter prefix is skipped.
            val maxIndex: Int? = habit.schedule?.slots?.size?.let {
                if (it > 1) it else null
            }
            if (maxIndex != null && reminder.slotIndex != null) maxIndexText = "${reminder.slotIndex!! + 1}/${maxIndex}. ${getString(R.string.notification_tap_to_open_expand_for_actions)}"
        }

        // takeIf rejects the reminder before any record lookup when date or slotIndex is null.
        // That is what lets date!! below, and the slotIndex!! inside the filter and mapper, go
        // through.
        return habit?.takeIf {
            date != null && reminder.slotIndex != null
        }?.let {
            // Gets the record for the date through GetHabitRecordForDateOrMakeNew and keeps it
            // only if the reminder's slot is still Nothing, then maps it to the notification.
            // blockingGet waits for the result and gives null when the filter drops the record.
            GetHabitRecordForDateOrMakeNew(it, date!!, repositories, photoStorage)
                    .run()
                    .filter(EmptySlotFilter(date, repositories, photoStorage, reminder, maxIndexText, habit))
                    .map(HabitReminderMapper(it, date, repositories, photoStorage, reminder, maxIndexText, it))
                    .blockingGet()
        }
    }



    /**
     * Tapping opens the entries screen with a query for just the itemToOpen entry, through
     * launchActivityWithMainScreenPendingIntent. If itemToOpen is null, the !! throws.
     */
    fun forFlashback(reminder: Reminder): Notification {
        return NotiChannel.Flashback.newNotification(
                EntryModel.getIconResNoTheme(),
                reminder.title,
                reminder.text,
                getAppContext().launchActivityWithMainScreenPendingIntent(
                        EntriesCollectionViewController.getIntentForViewEntries(
                                getAppContext(),
                                QueryBuilder.forSingleItem(reminder.itemToOpen!!.id),
                                reminder.itemToOpen!!.id),
                        reminder.id.hashCode()
                )
        )
    }

    /**
     * Tapping opens MainViewController with the tracking extras. The "write now" button opens a
     * new-entry screen with the reminder text passed as thisQuestion. Both pending intents use the
     * same request code, reminder.id.hashCode().
     */
    fun forQuestionOfTheDay(reminder: Reminder): Notification {
        return NotiChannel.DailyReminder.newNotification(
                iconId = R.drawable.ic_write_challenge_no_theme,
                title = reminder.title,
                text = reminder.text,
                intent = getAppContext().launchActivityPendingIntent(MainViewController::class.java, reminder.id.hashCode(),
                        createTrackingExtras(reminder)),
                actions = listOf(
                        NotificationCompat.Action.Builder(R.drawable.ic_edit_no_theme,
                                Android.getString(R.string.write_now),
                                getAppContext().launchActivityWithMainScreenPendingIntent(EntriesCollectionViewController.getIntentForNewEntry(getAppContext(), NewItemInfo(thisQuestion = reminder.text))
                                        .putNotificationTrackingExtra(reminder), reminder.id.hashCode())
                        ).build()
                )
        )
    }

    /**
     * The icon follows the model of itemToOpen, and tapping opens that item's detail screen. The
     * !! throws when the reminder has no item, and the cast throws when the item is not an Item.
     */
    fun forUpdateEntriesCollection(reminder: Reminder): Notification {
        return NotiChannel.DailyReminder.newNotification(
                iconId = getIconRes(reminder.itemToOpen!!.model),
                title = reminder.title,
                text = reminder.text,
                intent = getAppContext().launchActivityWithMainScreenPendingIntent(DetailItemViewController.viewIntent(getAppContext(), reminder.itemToOpen as Item<out DetailItem>).putNotificationTrackingExtra(reminder), reminder.id.hashCode())
        )
    }

    /**
     * The start date is six days before reminderTime, so a reminder on the 7th covers the 1st
     * through the 7th, seven days including both ends. The flag passed to getIntent is true here
     * and false in the monthly variant.
     */
    fun forWeeklyStatistics(reminder: Reminder): Notification = NotiChannel.WeeklyStatistics.newNotification(
            R.drawable.ic_statistics_no_theme,
            getString(R.string.weekly_statistics_notification_title),
            getString(R.string.tap_to_view),
            StatisticsViewController.getIntent(
                    getAppContext(), reminder.reminderTime
                    .plusDays(-6)
                    .toDateTimeDate(), true
            )
                    .toLaunchActivityPendingIntent())

    /**
     * The start is one month back plus one day, so a reminder on the 15th starts on the 16th of
     * the previous month. On the 31st of March, Joda clamps the month step to the last day of
     * February, and adding a day lands on the 1st of March.
     */
    fun forMonthlyStatistics(reminder: Reminder): Notification = NotiChannel.MonthlyStatistics.newNotification(
            R.drawable.ic_statistics_no_theme,
            getString(R.string.monthly_statistics_notification_title),
            getString(R.string.tap_to_view),
            StatisticsViewController.getIntent(
                    getAppContext(), reminder.reminderTime
                    .plusMonths(-1)
                    .plusDays(1)
                    .toDateTimeDate(), false
            )
                    .toLaunchActivityPendingIntent())

    /**
     * Takes only the first emission of today's schedule. If that emission is not a Success, the
     * pipeline ends up empty. Otherwise ToWrite sections are dropped, and the function returns
     * null if none remain.
     */
    fun forTodosOfTheDayReminder(reminder: Reminder, repositories: Repositories): Notification? {
        return TodoUseCase.GetScheduleForToday(repositories)
                .execute()
                .firstElement()
                .ofType(TodoUseCase.GetScheduleForToday.Success::class.java)
                .map(NotToWriteSectionsMapper)
                .filter(NotToWriteNotEmptyFilter)
                .blockingGet()
                ?.let { sections ->
                    val inboxStyle = NotificationCompat.InboxStyle().apply {
                        // The count in the expanded title is the number of sections left after
                        // filtering.
                        setBigContentTitle(Android.getString(R.string.you_have_x_todos_for_today, sections.size))

                        // Adds one inbox line per section, made of the to-do title and the
                        // section's due time in parentheses.
                        sections.forEach { section ->
                            addLine("${section.todo.title} (${section.todoSection.displayDueTime()})")
                        }
                    }
                    // The content text is null, so the collapsed view shows only the title, and
                    // the inbox style carries the list.
                    NotiChannel.TodosOfTheDay.newNotification(
                            R.drawable.ic_todo_final_no_theme,
                            reminder.title,
                            null,
                            getAppContext().launchActivityPendingIntent(MainViewController::class.java, reminder.id.hashCode(),
                                    createTrackingExtras(reminder)),
                            inboxStyle
                    )
                }
    }

    /**
     * Works like forTodosOfTheDayReminder but keeps only ToWrite sections. It returns null when
     * there are none and posts on the DailyReminder channel.
     */
    fun forToWriteOfTheDayReminder(reminder: Reminder, repositories: Repositories): Notification? {
        return TodoUseCase.GetScheduleForToday(repositories)
                .execute()
                .firstElement()
                .ofType(TodoUseCase.GetScheduleForToday.Success::class.java)
                .map(ToWriteSectionsMapper)
                .filter(ToWriteNotEmptyFilter)
                .blockingGet()
                ?.let { sections ->
                    val inboxStyle = NotificationCompat.InboxStyle().apply {
                        // The expanded title is the reminder title, not a section count as in the
                        // to-do variant.
                        setBigContentTitle(reminder.title)
                        sections.forEach { section ->
                            addLine("${section.todo.title} (${section.todoSection.displayDueTime()})")
                        }
                    }
                    NotiChannel.DailyReminder.newNotification(
                            iconId = R.drawable.ic_write_challenge_no_theme,
                            title = reminder.title,
                            text = null,
                            intent = getAppContext().launchActivityPendingIntent(MainViewController::class.java, reminder.id.hashCode(),
                                    createTrackingExtras(reminder)),
                            style = inboxStyle
                    )
                }
    }

    /**
     * A plain daily reminder whose tap opens MainViewController with the tracking extras. It has
     * no buttons.
     */
    fun forRemoveAdsChallengeReminder(reminder: Reminder): Notification {
        return NotiChannel.DailyReminder.newNotification(
                iconId = R.drawable.ic_write_challenge_no_theme,
                title = reminder.title,
                text = reminder.text,
                intent = getAppContext().launchActivityPendingIntent(MainViewController::class.java, reminder.id.hashCode(),
                        createTrackingExtras(reminder))
        )
    }

    /**
     * A missing item still gives a notification, with the default to-do icon, an empty title and
     * no tap intent. Example: a targetTime 90 minutes ahead gives a Period of 1 hour 30 minutes,
     * which is formatted into the until-start text. A time in the past shows the tap-to-open text
     * instead.
     */
    fun forEntityReminder(reminder: Reminder, repositories: Repositories): Notification {
        val item = repositories.getItemBlocking(reminder.itemToOpen)
        return NotiChannel.Reminder.newNotification(
                item?.model()?.getIconResNoTheme()
                        ?: R.drawable.ic_todo_final_no_theme,
                item?.getDisplayTitle() ?: "",
                (if (reminder.targetTime.isAfterNow) {
                    getString(R.string.notification_content_x_until_start, Period(DateTime(), reminder.targetTime).format())
                } else {
                    getString(R.string.tap_to_open)
                }),
                item?.let { openIntentFor(it) }?.toLaunchActivityPendingIntent()
        )
    }

    /**
     * Builds the extras for launch intents: the reminder id, and the simple name of the runtime
     * class of reminder.type, so each reminder subtype gives its own value.
     */
    private fun createTrackingExtras(reminder: Reminder): Map<String, String> {
        return mapOf(
                "reminderUserActionClick" to reminder.id,
                "notification_reminder_type" to reminder.type::class.java.simpleName
        )
    }

    internal fun openIntentFor(h: Entity): Intent {
        return when (h) {
            is Entry -> {
                EntriesCollectionViewController.getIntentForViewEntries(
                        getAppContext(), QueryBuilder.forSingleItem(h.id), h.id
                )
            }
            is Note -> {
                NoteViewController.viewNoteIntent(
                        getAppContext(),
                        h.id
                )
            }
            is NoteItem -> {
                h.note?.let {
                    NoteViewController.viewNoteIntent(getAppContext(), it)
                } ?: MainViewController.viewPlanningIntent(getAppContext())
            }
            is TodoSection -> {
                h.todo?.let {
                    Navigator.openTodoIntent(getAppContext(), it)
                } ?: MainViewController.viewPlanningIntent(getAppContext())
            }
            is Habit -> {
                MainViewController.viewTimelineIntent(getAppContext())
            }
            else -> MainViewController.viewPlanningIntent(getAppContext())
        }
    }

    // Only Success (mark done) and Missed (dismiss) have a notification action
    internal fun createSlotAction(habit: Habit, state: SlotState, title: String, date: DateTimeDate, slotIndex: Int, reminder: Reminder): NotificationCompat.Action {
        // The icon is picked from isSuccess() before the when runs, so any state other than
        // Success falls through to the dismiss icon.
        val icon = if (state.isSuccess()) R.drawable.ic_done_no_theme else R.drawable.ic_dismiss_no_theme
        // Any state other than Success or Missed throws IllegalArgumentException, so callers must
        // pass one of those two.
        val action: NotificationAction = when (state) {
            SlotState.Success -> NotificationAction.MarkHabitSlotSuccess(habit.id, date, slotIndex)
            SlotState.Missed -> NotificationAction.DismissHabitSlot(habit.id, date, slotIndex)
            else -> throw IllegalArgumentException("actionOnSectionSlotNotificationAction state: $state")
        }
        // The pending intent comes from the action together with the reminder, so a press carries
        // the habit id, date and slot index chosen above.
        return NotificationCompat.Action.Builder(icon, title, action.pendingIntent(reminder)).build()
    }

}
