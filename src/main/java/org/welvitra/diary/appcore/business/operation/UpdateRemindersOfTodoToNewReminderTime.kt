package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable
import org.welvitra.diary.appcore.component.factory.ReminderFactory
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Reminder
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import org.joda.time.DateTime

class UpdateRemindersOfTodoToNewReminderTime(val todo: Todo, val repositories: Repositories): Operation {

    // Deletes reminders whose time is no longer wanted, then creates reminders for new times not yet present
    private fun updateReminders(todoSection: TodoSection, todoSectionStart: DateTime?, reminders: List<Reminder>, todoReminders: List<TodoReminder>) = completableDeferred {
        // With no start, the wanted list is empty, so every non-user reminder is deleted and none
        // is created; this also means the `!!` below is never reached with null.
        val newReminderTimes =
                todoSectionStart?.let { start ->  todoReminders.map { it.getTime(start) }} ?: emptyList()
        // Captured before any deletion, so a reminder at a still-wanted time is neither deleted
        // nor recreated. Example: existing 9:00 and 10:00, wanted 10:00 and 11:00 gives delete
        // 9:00, keep 10:00, create 11:00.
        val currentReminderTimes = reminders.map { it.reminderTime }


        reminders.toIterableObservable().filter {
            (!newReminderTimes.contains(it.reminderTime))
        }.flatMapCompletable { completableFromCoroutine { repositories.reminders.delete(it.id) } }
                .andThen(
                        newReminderTimes.toIterableObservable()
                                .filter { !currentReminderTimes.contains(it) }
                                .flatMapCompletable {
                                    // Saves for several new times are merged by flatMapCompletable
                                    // rather than run one after another.
                                    repositories.reminders.save(
                                            ReminderFactory.forEntity(
                                                    todoSection,
                                                    it,
                                                    todoSectionStart!!,
                                                    false,
                                                    repositories,
                                                    repositories.shouldEncrypt
                                            )
                                    )
                                }
                )
    }

    fun run(): Completable = repositories.todoSections.query(QueryBuilder.onDueSectionOfTodo(todo.id))
            .flatMapCompletable { todoSections -> todoSections.toIterableObservable().flatMapCompletable {  todoSection ->
                repositories.reminders.query(QueryBuilder.remindersForTodoSectionNotByUser(todoSection)).flatMapCompletable {
                    // Copied into a local so the null check below can smart-cast it.
                    val timeOfDayFrom = todo.timeOfDayFrom
                    updateReminders(
                            todoSection = todoSection,
                            todoSectionStart = if (timeOfDayFrom != null) todoSection.latestDayOfInterval().toDateTime(timeOfDayFrom) else null,
                            reminders = it,
                            todoReminders = todo.todoReminders
                    )
                }
            }}

}
