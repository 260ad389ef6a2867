/*
 * Builds Reminder objects for several reminder types. Every public method starts from
 * createReminder, which gives a new id, the time and the type and blanks the text fields. The
 * method then fills in its own title and text. The collection and flashback builders also set the
 * item the notification opens.
 */
package org.welvitra.diary.business.remindersControlCenter

import org.welvitra.diary.R
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.data.repository.IdGenerator
import org.welvitra.diary.data.sync.ReminderDataModel
import org.welvitra.diary.entity.ReminderType
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Reminder
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.utils.extensionFunction.toItem

object ReminderFactory {
    /**
     * daysLeft only goes into the text, so 3 fills number_of_days_left with 3, and reminderTime
     * passes through unchanged.
     */
    fun forTodayRemoveAdsChallenge(daysLeft: Int, reminderTime: Long, idGenerator: IdGenerator): Reminder {
        return createReminder(ReminderType.RemoveAdsChallenge, reminderTime, idGenerator).apply {
            title = Environment.getString(R.string.build_journaling_habit_challenge_notification)
            text = Environment.getString(R.string.number_of_days_left, daysLeft)
        }
    }
    fun forTodosOfTheDay(reminderTime: Long, idGenerator: IdGenerator): Reminder {
        return createReminder(ReminderType.TodosOfTheDay, reminderTime, idGenerator).apply {
            title = Environment.getString(R.string.todos_for_today)
        }
    }
    fun forToWriteOfTheDay(reminderTime: Long, idGenerator: IdGenerator): Reminder {
        return createReminder(ReminderType.ToWriteOfTheDay, reminderTime, idGenerator).apply {
            title = Environment.getString(R.string.dont_forget_to_write)
        }
    }
    fun forQuestionOfTheDay(question: String, reminderTime: Long, idGenerator: IdGenerator): Reminder {
        return createReminder(ReminderType.QuestionOfTheDay, reminderTime, idGenerator).apply {
            title = Environment.getString(R.string.question_of_the_day)
            text = question
        }
    }
    fun forUpdateEntriesCollection(reminderTime: Long, idGenerator: IdGenerator, collection: EntriesContainer): Reminder {
        return createReminder(ReminderType.UpdateEntriesCollection, reminderTime, idGenerator).apply {
            itemToOpen = collection.toItem().toChars()
            // The day count runs from the collection's dateLastChanged to a DateTimeDate built
            // with no argument. It is then formatted into the title after the collection title.
            val daysCountTo = DateTimeDate(collection.dateLastChanged).daysCountTo(DateTimeDate())
            title = Environment.getString(R.string.your_last_update_on_x_was_y_days_ago, collection.title, daysCountTo)
            text = Environment.getString(R.string.tap_to_view)
        }
    }
    fun forFlashBack(reminderTime: Long, idGenerator: IdGenerator, entry: Entry, time: FlashBackTime): Reminder {
        return createReminder(ReminderType.Flashback, reminderTime, idGenerator).apply {
            itemToOpen = entry.toItem().toChars()
            title = time.toFlashBackTitle()
            // A title of "Trip" gives the prefix "Trip - ". A blank or whitespace-only title gives
            // none.
            val prefix = if (entry.title.isNotBlank()) "${entry.title} - " else ""
            // Preview is limited to the first 50 characters of the entry text
            text = prefix + (entry.text ?: "").let { if (it.length > 50) it.substring(0, 50) else it}
        }
    }
    /**
     * Shared base for all builders. It draws an id from idGenerator for ReminderDataModel, sets
     * needCheckSync, and leaves scheduledDevices empty. Title and text are reset to empty, so
     * builders that set only a title, such as forTodosOfTheDay, produce empty text.
     */
    private fun createReminder(type: ReminderType, reminderTime: Long, idGenerator: IdGenerator): Reminder {
        return Reminder(
                true,
                idGenerator.idForModel(ReminderDataModel
                )).apply {
            needCheckSync = true
            this.reminderTime = reminderTime
            scheduledDevices = ""
            // The type is stored as its intValue rather than the enum itself.
            this.type = type.intValue
            title = ""
            text = ""
        }
    }
}
