@file:JvmName("RDTodoInfoKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.todo.TodoInfo

/**
 * Maps each nested value to its render form. A null place or time stays null, and details and
 * reminders keep their list order.
 */
fun TodoInfo.toRD(): RDTodoInfo {
    return RDTodoInfo(
                id = id,
                title = title,
                detailItems = detailItems.map {
                    it.toRD()
                },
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
}
