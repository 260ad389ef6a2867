@file:JvmName("RDTodoScheduleKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.todo.TodoSchedule

/**
 * The when has no else branch, so a new schedule subtype fails to compile until mapped. A null
 * dateEnd stays null.
 */
fun TodoSchedule.toRD(): RDTodoSchedule = when (this) {
    is TodoSchedule.OneTime -> RDTodoSchedule.OneTime(
        sectionInterval = sectionInterval.toRD(),
        dateStart = dateStart.toRD(),
        dateEnd = dateEnd?.toRD()
    )
    is TodoSchedule.Repeatable -> RDTodoSchedule.Repeatable(
        repeatInterval = repeatInterval.toRD(),
        sectionInterval = sectionInterval.toRD(),
        dateStart = dateStart.toRD(),
        dateEnd = dateEnd?.toRD()
    )
}
