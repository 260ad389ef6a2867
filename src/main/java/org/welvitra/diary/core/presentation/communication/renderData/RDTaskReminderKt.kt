/*
 * Maps a domain reminder to render data and keeps its id; uiSelected is false unless the caller
 * passes true.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.TaskReminder

fun TaskReminder.toRD(uiSelected: Boolean = false) : RDTaskReminder = when(this) {
    is TaskReminder.BeforeDueTime -> RDTaskReminder.BeforeDueTime(id, span.toRD(), uiSelected)
    is TaskReminder.ExactTime -> RDTaskReminder.ExactTime(id, daysBefore, time.toRD(), uiSelected)
}
