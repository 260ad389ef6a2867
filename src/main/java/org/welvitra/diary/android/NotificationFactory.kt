package org.welvitra.diary.android

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.support.v4.app.NotificationCompat
import org.welvitra.diary.R
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository
import org.welvitra.diary.data.sync.ActivityDataModel
import org.welvitra.diary.data.sync.EntryDataModel
import org.welvitra.diary.data.sync.ProgressDataModel
import org.welvitra.diary.entity.ReminderEntity
import org.welvitra.diary.screen.entriesCollection.EntriesCollectionViewController
import org.welvitra.diary.screen.entriesContainer.activity.ActivityViewController
import org.welvitra.diary.screen.entriesContainer.progress.ProgressViewController
import org.welvitra.diary.screen.main.MainViewController
import org.welvitra.diary.utils.extensionFunction.launchActivityPendingIntent
import org.welvitra.diary.utils.extensionFunction.launchActivityWithMainScreenPendingIntent
import org.welvitra.diary.utils.extensionFunction.getAppContext

object NotificationFactory {

    /**
     * A tap opens MainViewController with the reminder id and type name as extras.
     */
    fun forRemoveAdsChallengeReminder(reminder: ReminderEntity): Notification {
        return createNotification(
                R.drawable.ic_write_challenge,
                reminder.title,
                reminder.text,
                getAppContext().launchActivityPendingIntent(MainViewController::class.java, reminder.id.hashCode(), reminderExtras(reminder)),
                null,
                null
        )
    }

    fun forTodosOfTheDayReminder(reminder: ReminderEntity, todoSectionRepository: TodoSectionRepository): Notification? {
        // blockingGet holds the calling thread until the stream's first value or its end, and
        // rethrows any error. A non-Success result, a stream with no value, or no non-ToWrite
        // sections all give null.
        val todoSections = TodoUseCase.GetScheduleForToday(todoSectionRepository)
                .execute()
                .firstElement()
                .ofType(TodoUseCase.GetScheduleForToday.Success::class.java)
                .map(NonToWriteSectionsMapper)
                .filter(NonEmptyListPredicate)
                .blockingGet() ?: return null

        val inboxStyle = NotificationCompat.InboxStyle()
        // The expanded title formats the count, so three remaining sections put 3 into the string
        // resource.
        inboxStyle.setBigContentTitle(Environment.getString(R.string.you_have_x_todos_for_today, todoSections.size))
        todoSections.forEach {
            // One line per section, in schedule order: title, then the display due time in
            // parentheses.
            inboxStyle.addLine("${it.todoTitle} (${it.displayDueTime})")
        }

        // No text is passed, so createNotification sets no content text.
        return createNotification(
                R.drawable.ic_todo_final,
                reminder.title,
                style = inboxStyle,
                intent = getAppContext().launchActivityPendingIntent(MainViewController::class.java, reminder.id.hashCode(), reminderExtras(reminder))
        )
    }

    /**
     * Same pipeline as forTodosOfTheDayReminder, but it keeps only ToWrite sections and uses the
     * reminder title as the expanded title instead of a count.
     */
    fun forToWriteOfTheDayReminder(reminder: ReminderEntity, todoSectionRepository: TodoSectionRepository): Notification? {
        val todoSections = TodoUseCase.GetScheduleForToday(todoSectionRepository)
                .execute()
                .firstElement()
                .ofType(TodoUseCase.GetScheduleForToday.Success::class.java)
                .map(ToWriteSectionsMapper)
                .filter(NonEmptySectionsPredicate)
                .blockingGet() ?: return null

        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.setBigContentTitle(reminder.title)
        todoSections.forEach {
            inboxStyle.addLine("${it.todoTitle} (${it.displayDueTime})")
        }

        return createNotification(
                R.drawable.ic_write_challenge,
                reminder.title,
                style = inboxStyle,
                intent = getAppContext().launchActivityPendingIntent(MainViewController::class.java, reminder.id.hashCode(), reminderExtras(reminder))
        )
    }

    fun forUpdateEntriesCollection(reminder: ReminderEntity): Notification {
        // Only progress and activity items map to a screen; any other data model throws
        // IllegalArgumentException.
        val intent = when (reminder.itemToOpen.dataModel) {
            ProgressDataModel -> ProgressViewController.getIntent(getAppContext(),
                    reminder.itemToOpen.id, false)

            ActivityDataModel -> ActivityViewController.getIntent(getAppContext(),
                    reminder.itemToOpen.id, false)

            else -> throw IllegalArgumentException("get notification for update entriesCollection with ${reminder.itemToOpen}")
        }
        // The icon comes from the item's data model. The screen intent gets the reminder extras,
        // including notificationId, before it is wrapped with the id hash as request code.
        return createNotification(reminder.itemToOpen.dataModel.iconRes,
                reminder.title,
                reminder.text,
                getAppContext().launchActivityWithMainScreenPendingIntent(putReminderExtras(intent, reminder), reminder.id.hashCode()))
    }

    fun forFlashback(reminder: ReminderEntity): Notification {
        // Opens the single entry given by itemToOpen.id; unlike the other methods, no reminder
        // extras are added.
        val intent = EntriesCollectionViewController.getIntentForViewEntries(getAppContext(), EntriesInfo.forSingleEntry(reminder.itemToOpen.id))
        return createNotification(EntryDataModel.iconRes,
                reminder.title,
                reminder.text,
                getAppContext().launchActivityWithMainScreenPendingIntent(intent, reminder.id.hashCode()))
    }

    fun forQuestionOfTheDay(reminder: ReminderEntity): Notification {
        // The body tap and the write-now action share this request code. The action opens a new
        // entry titled with the reminder text and carries the reminder extras.
        val pendingIntent = getAppContext().launchActivityPendingIntent(MainViewController::class.java, reminder.id.hashCode(), reminderExtras(reminder))

        return createNotification(R.drawable.ic_write_challenge,
                reminder.title,
                reminder.text,
                pendingIntent,
                action = NotificationCompat.Action.Builder(
                        R.drawable.edit_8,
                        Environment.getString(R.string.write_now),
                        getAppContext().launchActivityWithMainScreenPendingIntent(
                                putReminderExtras(EntriesCollectionViewController.getIntentForNewEntry(getAppContext(),
                                NewEntryInfo(title = reminder.text)), reminder), reminder.id.hashCode())).build()
        )
    }

    /**
     * Text, style and action are applied only when non-null; auto-cancel removes the notification
     * once it is tapped.
     */
    private fun createNotification(icon: Int,
                           title: String,
                           text: String? = null,
                           intent: PendingIntent,
                           style: NotificationCompat.Style? = null,
                           action: NotificationCompat.Action? = null): Notification {
        val notificationBuilder = NotificationCompat.Builder(getAppContext())
                .setSmallIcon(icon)
                .setContentTitle(title)
                .apply {
                    if (text != null) setContentText(text)
                }.setAutoCancel(true)
                .setContentIntent(intent)

        if (style != null) {
            notificationBuilder.setStyle(style)
        }

        if (action != null) {
            notificationBuilder.addAction(action)
        }

        return notificationBuilder.build()
    }

    /**
     * Changes the given Intent in place and returns the same instance. notificationId equals the
     * id hash that this object uses as request code, and the type is stored as its class's simple
     * name.
     */
    private fun putReminderExtras(intent: Intent, entity: ReminderEntity): Intent {
        intent.putExtra("reminderUserActionClick", entity.id)
        intent.putExtra("notification_reminder_type", entity.type.javaClass.simpleName)
        intent.putExtra("notificationId", entity.id.hashCode())
        return intent
    }

    /**
     * String-only counterpart of putReminderExtras for launchActivityPendingIntent; it has no
     * notificationId entry.
     */
    private fun reminderExtras(entity: ReminderEntity): Map<String, String> {
        return mapOf("reminderUserActionClick" to entity.id,
                "notification_reminder_type" to entity.type.javaClass.simpleName
        )
    }

}
