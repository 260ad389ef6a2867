/*
 * Converts a domain calendar-session task to render data, keeping its id and swatch.
 */
@file:JvmName("RDTaskOfCalendarSessionKt")

package presentation.communication.renderData

import entity.Entity
import entity.support.dateScheduler.TaskOfCalendarSession

fun TaskOfCalendarSession.toRD(): RDTaskOfCalendarSession {
    // Persist tasks must be Entity instances to build the UI item; an anticipated task's swatch
    // comes from its repeat info.
    return when(this) {
        is TaskOfCalendarSession.Persist -> RDTaskOfCalendarSession.Persist((this.task as Entity).toRDUIItem(), id, this.task.swatch?.toRD())
        is TaskOfCalendarSession.Anticipated -> RDTaskOfCalendarSession.Anticipated(id, this.info.toRD(), scheduler, this.info.swatch?.toRD())
    }
}
