package app.ixbetro.ixbetro.component

import android.app.Notification
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.ixbetro.ixbetro.MainActivity
import app.ixbetro.ixbetro.R
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.firstOrComplete
import com.badoo.reaktive.single.filter
import org.welvitra.diary.appcore.business.operation.habit.GetHabitRecordForDateOrMakeNew
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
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
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.getWeekStartSunday
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.displayDueTime
import org.welvitra.diary.utils.extensionFunction.displayTitle
import org.welvitra.diary.utils.extensionFunction.format
import org.welvitra.diary.utils.extensionFunction.getIconResNoTheme
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.putNotificationTrackingExtra
import org.welvitra.diary.utils.extensionFunction.toLaunchActivityPendingIntent
import org.joda.time.DateTime
import org.joda.time.Period

object NotificationFactory {
    /**
     * Builds one notification button for a habit slot. Only SlotState.Success and SlotState.Missed
     * are accepted, and any other state throws IllegalArgumentException, so callers must pass one
     * of those two.
     */
    internal fun actionOnSectionSlotNotificationAction(
            habit: Habit, slotState: SlotState,
            buttonText: String, sectionDate: DateTimeDate, slotIndex: Int, reminder: Reminder
    ) : NotificationCompat.Action {
        // The icon depends only on isSuccess, while the action below depends on the exact state,
        // so both checks must agree for the two accepted states.
        val actionIcon = if (slotState.isSuccess) {
            R.drawable.ic_done_no_theme
        } else {
            R.drawable.ic_dismiss_no_theme
        }
        val actionTitle = buttonText
        // Success maps to marking the slot done and Missed maps to dismissing it, each carrying
        // the same habit id, date and slot index.
        val action = when (slotState) {
            SlotState.Success -> NotificationAction.MarkHabitSlotSuccess(habit.id, sectionDate, slotIndex)
            SlotState.Missed -> NotificationAction.DismissHabitSlot(habit.id, sectionDate, slotIndex)
            else -> throw IllegalArgumentException("actionOnSectionSlotNotificationAction state: $slotState")
        }
        val pendingIntent = action.pendingIntent(reminder = reminder)
        return NotificationCompat.Action.Builder(actionIcon, actionTitle, pendingIntent)
                .build()

    }

    /**
     * Picks the screen for the entity's runtime type, and any type not listed falls back to the
     * planning tab.
     */
    internal fun openIntent(entity: Entity): Intent {
        return when (entity) {
            is Entry -> MainActivity.viewEntry(appContext, entity.id)
            is Note -> MainActivity.viewNote(appContext, entity.id)
            is NoteItem -> {
                // A note item opens its parent note when it has one, otherwise the planning tab.
                entity.note?.let { MainActivity.viewNote(appContext, it) }
                        ?: MainActivity.mainPlanningTab(appContext)
            }
            is TodoSection -> {
                entity.todo?.let { MainActivity.viewTodo(appContext, it) }
                        ?: MainActivity.mainPlanningTab(appContext)
            }
            is Habit -> MainActivity.viewHabit(appContext, entity.id)
            else -> MainActivity.mainPlanningTab(appContext)

        }
    }

    private fun Reminder.toTrackingExtrasMap() =
            mapOf(
                    "reminderUserActionClick" to id,
                    "notification_reminder_type" to type::class.java.simpleName
            )


    fun forEntityReminder(reminder: Reminder, repositories: Repositories): Notification? {
        // Before the target time the subtext shows how long remains, for example a target 90
        // minutes ahead formats a period of 1h30m into the until-start string. Once the target has
        // passed, it falls back to the tap-to-open text.
        val subText = if (reminder.targetTime.isAfterNow) {
            getString(R.string.notification_content_x_until_start, (Period(DateTime(), reminder.targetTime)).format())
        } else {
            getString(R.string.tap_to_open)
        }

        return getItemBlocking<Entity>(repositories = repositories, item = reminder.itemToOpen)?.let {
            val entity =
                    if (it is TodoSection && it.state != TodoSectionState.OnDue) {
                        null
                    } else {
                        it
                    }

            entity?.let {
                NotiChannel.Reminder.newNotification(
                        it.model().getIconResNoTheme(),
                        title = it.displayTitle,
                        text = subText,
                        intent = openIntent(it).toLaunchActivityPendingIntent()
                )
            }
        }
    }

    /**
     * Expects reminder.itemToOpen to be non-null, since the !! throws otherwise, and always opens
     * the entry screen with that item's id whatever its type.
     */
    fun forFlashback(reminder: Reminder): Notification {
        return NotiChannel.Flashback.newNotification(
                EntryModel.getIconResNoTheme(),
                reminder.title,
                reminder.text,
                MainActivity.viewEntry(appContext, reminder.itemToOpen!!.id).toLaunchActivityPendingIntent()
        )
    }

    /**
     * Returns null when the habit is missing, the reminder has no slot date or slot index, the
     * habit is paused today, or the targeted slot is already marked.
     */
    fun forHabit(reminder: Reminder, repositories: Repositories, photoStorage: PhotoStorage): Notification? {
        val habit = getItemBlocking<Habit>(repositories = repositories, item = reminder.itemToOpen)
        val slotDate = reminder.slotDate

        // With several slots and a known index the text is prefixed with a position, for example
        // slotIndex 1 of 3 slots gives "2/3. " before the hint. One slot, a missing index or a
        // missing schedule gives the plain hint.
        val text = habit?.schedule?.slots?.size?.let {
            if (it > 1 && reminder.slotIndex != null) {
                "${reminder.slotIndex!! + 1}/$it. ${getString(R.string.notification_tap_to_open_expand_for_actions)}"
            } else {
                getString(R.string.notification_tap_to_open_expand_for_actions)
            }
        } ?: getString(R.string.notification_tap_to_open_expand_for_actions)

        // These checks come before every later !! on slotDate and reminder.slotIndex, so those
        // lines only run when both values are present.
        val entity = habit?.takeIf {
            slotDate != null
                    && reminder.slotIndex != null
                    && !it.isPausedToday()
        }

        // Fetches the habit record for slotDate, creating one if needed. blockingGet then waits
        // for the result and yields null when the filter rejects it.
        return entity?.let { _ ->
            GetHabitRecordForDateOrMakeNew(
                    item = entity,
                    date = slotDate!!,
                    repositories = repositories,
                    photoStorage = photoStorage
            ).run()
                    // only notify while the slot has not been marked yet
                    .filter {
                        // An index past the end of the record's slots makes getOrNull return null,
                        // which is not Nothing, so no notification is built.
                        it.slots.getOrNull(reminder.slotIndex!!) == SlotState.Nothing
                    }
                    .map {
                        // Both buttons reuse slotDate and slotIndex, so they act on the same slot
                        // the filter just checked.
                        NotiChannel.HabitTracker.newNotification(
                                R.drawable.ic_habit_no_theme,
                                title = entity.title,
                                text = text,
                                intent = openIntent(entity).toLaunchActivityPendingIntent(),
                                actions = listOfNotNull(
                                        actionOnSectionSlotNotificationAction(
                                                habit,
                                                SlotState.Success,
                                                getString(R.string.done),
                                                slotDate,
                                                reminder.slotIndex!!,
                                                reminder
                                        ),
                                        actionOnSectionSlotNotificationAction(
                                                habit,
                                                SlotState.Missed,
                                                getString(R.string.dismiss),
                                                slotDate,
                                                reminder.slotIndex!!,
                                                reminder
                                        )
                                )
                        )
                    }.blockingGet()
        }
    }


    /**
     * Opens statistics for the month containing reminderTime, passing false where the weekly
     * variant passes true.
     */
    fun forMonthlyStatistics(reminder: Reminder): Notification {
        return NotiChannel.MonthlyStatistics.newNotification(
                R.drawable.ic_statistics_no_theme,
                getString(R.string.monthly_statistics_notification_title),
                getString(R.string.tap_to_view),
                MainActivity.latestStatistics(appContext, reminder.reminderTime.toDateTimeDate().startOfMonth(), false).toLaunchActivityPendingIntent()
        )
    }

    /**
     * Tapping opens the home tab. The Write now button instead opens a new entry with
     * reminder.text filled in as its question.
     */
    fun forQuestionOfTheDay(reminder: Reminder): Notification {
        return NotiChannel.DailyReminder.newNotification(
                R.drawable.ic_write_challenge_no_theme,
                title = reminder.title,
                text = reminder.text,
                intent = MainActivity.mainHomeTab(appContext).toLaunchActivityPendingIntent(),
                actions = listOf(
                        NotificationCompat.Action.Builder(
                                R.drawable.ic_edit_no_theme,
                                Android.getString(R.string.write_now),
                                MainActivity.newEntry(appContext, NewItemInfo(question = reminder.text)).toLaunchActivityPendingIntent()
                        ).build()

                )
        )
    }

    /**
     * Uses the same channel and icon as the question of the day, but without an action button.
     */
    fun forRemoveAdsChallengeReminder(reminder: Reminder): Notification {
        return NotiChannel.DailyReminder.newNotification(
                R.drawable.ic_write_challenge_no_theme,
                reminder.title,
                reminder.text,
                MainActivity.mainHomeTab(appContext).toLaunchActivityPendingIntent())
    }

    /**
     * Takes only the first emission of today's schedule. A non-Success result, an empty stream or
     * no ToWrite sections all end in null.
     */
    fun forToWriteOfTheDayReminder(reminder: Reminder, repositories: Repositories): Notification? {
        return TodoUseCase.GetScheduleForToday(repositories).execute()
                .firstOrComplete()
                .filter { it is TodoUseCase.GetScheduleForToday.Success }
                .map { it as TodoUseCase.GetScheduleForToday.Success }
                .map {
                    // Keeps only sections whose entity type is ToWrite, the complement of the
                    // filter in forTodosOfTheDayReminder.
                    it.todoSections.filter{
                        it.entity.type is ToWrite
                    }
                }
                .filter {
                    it.isNotEmpty()
                }
                .blockingGet()?.let {
                    val style = NotificationCompat.InboxStyle()
                            .setBigContentTitle(reminder.title)
                    it.forEach {
                        style.addLine("${it.todo.title} (${displayDueTime(it.entity)})")
                    }

                    // No collapsed text is set, so the content comes from the inbox style.
                    NotiChannel.DailyReminder.newNotification(
                            R.drawable.ic_write_challenge_no_theme,
                            reminder.title,
                            text = null,
                            style = style,
                            intent = MainActivity.mainHomeTab(appContext).toLaunchActivityPendingIntent()
                    )
                }
    }

    /**
     * Runs the same pipeline as forToWriteOfTheDayReminder, keeping the sections that are not
     * ToWrite. It returns null when none remain or the schedule is not a Success.
     */
    fun forTodosOfTheDayReminder(reminder: Reminder, repositories: Repositories): Notification? {
        return TodoUseCase.GetScheduleForToday(repositories).execute()
                .firstOrComplete()
                .filter { it is TodoUseCase.GetScheduleForToday.Success }
                .map { it as TodoUseCase.GetScheduleForToday.Success }
                .map {
                    it.todoSections.filter{
                        it.entity.type !is ToWrite
                    }
                }
                .filter {
                    it.isNotEmpty()
                }
                .blockingGet()?.let {
                    val style = NotificationCompat.InboxStyle()
                            .setBigContentTitle(Android.getString(R.string.you_have_x_todos_for_today, it.size))
                    it.forEach {
                        style.addLine("${it.todo.title} (${displayDueTime(it.entity)})")
                    }

                    NotiChannel.TodosOfTheDay.newNotification(
                            R.drawable.notification_todo,
                            reminder.title,
                            text = null,
                            style = style,
                            intent = MainActivity.mainPlanningTab(appContext).toLaunchActivityPendingIntent()
                    )
                }
    }

    /**
     * Requires reminder.itemToOpen to be non-null and castable to Item<out Entity>, otherwise the
     * !! or the cast throws. The notification tracking extra is added before the intent is
     * wrapped.
     */
    fun forUpdateEntriesCollection(reminder: Reminder): Notification {
        return NotiChannel.DailyReminder.newNotification(
                reminder.itemToOpen!!.model.getIconResNoTheme(),
                reminder.title,
                reminder.text,
                MainActivity.viewDetailItem(appContext, reminder.itemToOpen as Item<out Entity>)
                        .putNotificationTrackingExtra(reminder)
                        .toLaunchActivityPendingIntent()
        )
    }

    /**
     * The week's first day depends on the week-start preference. For example, with Sunday start a
     * Wednesday reminderTime opens the week beginning on the previous Sunday.
     */
    fun forWeeklyStatistics(reminder: Reminder, preference: PreferenceEditor): Notification {
        return NotiChannel.WeeklyStatistics.newNotification(
                R.drawable.ic_statistics_no_theme,
                getString(R.string.weekly_statistics_notification_title),
                getString(R.string.tap_to_view),
                MainActivity.latestStatistics(appContext, reminder.reminderTime.toDateTimeDate().firstDayOfWeek(preference.getWeekStartSunday()), true).toLaunchActivityPendingIntent()
        )
    }
}
