/*
 * Maps the presentation-layer EditTodoParams to RDEditTodoParams using named arguments. Enum,
 * time, date and reminder values go through their own toRD extensions, while strings, booleans,
 * ints and string lists pass through unchanged. JvmName sets the class name that Java callers see.
 */
@file:JvmName("RDEditTodoParamsKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.editTodo.EditTodoParams

/**
 * Nullable sources use safe calls, so a null stays null instead of being converted. Reminders are
 * mapped one by one in order, and an empty list gives an empty list.
 */
fun EditTodoParams.toRD() = RDEditTodoParams(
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
        place = place,
        progresses = progresses,
        activities = activities,
        tags = tags,
        categories = categories,
        people = people,
        hasDetailItems = hasDetailItems

)
