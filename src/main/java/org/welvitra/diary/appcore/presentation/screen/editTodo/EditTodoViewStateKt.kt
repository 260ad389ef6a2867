@file:JvmName("EditTodoViewStateKt")

package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.core.extensionFunction.applyChangeCopy

fun Todo.applyParams(params: EditTodoParams) = applyChangeCopy {
    title = params.title
    template = params.template
    note = params.note
    noteItem = params.noteItem
    visibility = params.visibility
    todoSectionType = params.sectionType
    isEnd = params.isEnd
    schedule = params.getSchedule()
    timeOfDayFrom = params.timeOfDayFrom
    timeOfDayTo = params.timeOfDayTo
    // A blank or whitespace-only note is stored as null rather than as text.
    textNote = params.textNote.let { if (it.isBlank()) null else it }
    // Keeps only reminders the user selected, unwrapped from their UI holders.
    todoReminders = params.uiTodoReminders.filter { it.selected }.map { it.todoReminder }.toMutableList()
    place = params.place
    // toMutableList makes new lists, so the copy shares no list instance with params.
    progresses = params.progresses.toMutableList()
    activities = params.activities.toMutableList()
    tags = params.tags.toMutableList()
    categories = params.categories.toMutableList()
    people = params.people.toMutableList()
}
