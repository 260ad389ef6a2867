package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.core.extensionFunction.applyChangeCopy

fun Todo.applyParams(params: EditTodoParams): Todo = applyChangeCopy {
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
    // A blank or whitespace-only note is stored as null rather than as an empty string.
    textNote = params.textNote.let { if (it.isBlank()) null else it }
    // Keeps only the reminders whose selected flag is set.
    todoReminders = params.uiTodoReminders
        .filter { it.selected }
        .map { it.todoReminder }
        .toMutableList()
    place = params.place
    // detailItems is split by model into five id lists, and an item whose model matches none of
    // them is dropped.
    progresses = params.detailItems
        .filter { it.model == ProgressModel }
        .map { it.id }
        .toMutableList()
    activities = params.detailItems
        .filter { it.model == ActivityModel }
        .map { it.id }
        .toMutableList()
    tags = params.detailItems
        .filter { it.model == TagModel }
        .map { it.id }
        .toMutableList()
    categories = params.detailItems
        .filter { it.model == CategoryModel }
        .map { it.id }
        .toMutableList()
    people = params.detailItems
        .filter { it.model == PersonModel }
        .map { it.id }
        .toMutableList()

}
