package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.todo.TodoInfo

/**
 * Plain values are copied as they are, lists are mapped item by item in the same order, and
 * nullable fields are converted only when present, so null stays null.
 */
fun TodoInfo.toRD(): RDTodoInfo =
    RDTodoInfo(
        id = id,
        title = title,
        detailItems = detailItems.map { it.toRD() },
        place = place?.toRD(),
        visibility = visibility.toRD(),
        isToWrite = isToWrite,
        isEnd = isEnd,
        schedule = schedule.toRD(),
        timeOfDayFrom = timeOfDayFrom?.toRD(),
        timeOfDayTo = timeOfDayTo?.toRD(),
        textNote = textNote,
        todoReminders = todoReminders.map { it.toRD() }
    )
