@file:JvmName("EditTodoViewStateKt")

package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy

fun Todo.applyParams(params: EditTodoParams): Todo {
    return this.applyChangeCopy {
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
        // Blank text, such as "  ", is stored as null instead of an empty note.
        textNote = params.textNote.let { if (it.isBlank()) null else it }
        todoReminders = params.uiTodoReminders.filter { it.selected }.map { it.todoReminder }.toMutableList()
        place = params.place
        progresses = params.progresses.toMutableList()
        activities = params.activities.toMutableList()
        tags = params.tags.toMutableList()
        categories = params.categories.toMutableList()
        people = params.people.toMutableList()
    }
}
