/*
 * Converts a domain calendar-session task to render data; Persist takes its swatch from the task,
 * Anticipated from its repeat info, and a null swatch stays null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.TaskOfCalendarSession

fun TaskOfCalendarSession.toRD() : RDTaskOfCalendarSession = when(this) {
    is TaskOfCalendarSession.Persist -> RDTaskOfCalendarSession.Persist(task.toRDUIItem(), id, task.swatch?.toRD())
    is TaskOfCalendarSession.Anticipated -> RDTaskOfCalendarSession.Anticipated(id, info.toRD(), scheduler, info.swatch?.toRD())
}
