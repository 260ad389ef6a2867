package data.firebaseEntity

import com.soywiz.klock.DateTime
import data.storingEntity.StoringEntityMetaData
import data.storingEntity.TodoStoringData
import entity.support.TodoReminder
import entity.support.TodoSchedule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.data.DecryptorNoEncryption

/** A todo sent to the cloud record and read back keeps what the user gave it. */
class TodoFBTest {

    @Test
    fun aTodosTextNoteAndRemindersComeBackFromItsCloudRecord() {
        val now = DateTime(2024, 3, 5, 10, 0, 0)
        // note is null while textNote is set, so whatever comes back in textNote cannot have come
        // from note.
        val todo = TodoStoringData("todo-1", StoringEntityMetaData(dateCreated = now, dateLastChanged = now, encryption = false, schema = 0),
            "Call the bank", emptyList(), emptyList(), emptyList(), Visibility.NoRestriction, false, note = null,
            todoSectionType = TodoSectionType.defaultValue(), schedule = TodoSchedule.OneTime(dateStart = DateTimeDate(5, 3, 2024)),
            timeOfDayFrom = null, timeOfDayTo = null, textNote = "ask about the card",
            todoReminders = listOf(TodoReminder.OnTime, TodoReminder.MinutesBefore(30)))
        // The no-encryption pair keeps the check to how fields are mapped, with no ciphertext in
        // between.
        val back = todo.toTodoFB(EncryptorNoEncryption).toStoringData(DecryptorNoEncryption)
        assertEquals("ask about the card", back.textNote)
        assertEquals(listOf(TodoReminder.OnTime, TodoReminder.MinutesBefore(30)), back.todoReminders)
    }
}
