/*
 * Converts an EditTodoParams into its render-data form, RDEditTodoParams, field by field.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.editTodo.EditTodoParams

/**
 * Each nested value goes through its own toRD; nullable fields are converted only when present, so
 * null stays null, and reminders are mapped one by one in order, so an empty list gives an empty
 * list.
 */
fun EditTodoParams.toRD(): RDEditTodoParams {
    // hasDetailItems is the only field filled from a method call, getHasDetailItems(), instead of
    // a property.
    return RDEditTodoParams(
        title = title,
        sectionType = sectionType.toRD(),
        visibility = visibility.toRD(),
        isEnd = isEnd,
        timeOfDayFrom = timeOfDayFrom?.toRD(),
        timeOfDayTo = timeOfDayTo?.toRD(),
        textNote = textNote,
        uiTodoReminders = uiTodoReminders.map { it.toRD() },
        type = type.toRD(),
        dateStart = dateStart.toRD(),
        dateEnd = dateEnd?.toRD(),
        todoSectionInterval = todoSectionInterval.toRD(),
        repeat_repeatInterval = repeat_repeatInterval.toRD(),
        repeat_lastCycleOrdinal = repeat_lastCycleOrdinal,
        template = template,
        note = note,
        noteItem = noteItem,
        hasDetailItems = getHasDetailItems()
    )

}
