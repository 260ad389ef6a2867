/*
 * Render-data task reminder: either a span before the due time or a clock time a given number of
 * days before, plus a UI selection flag.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTaskReminder(open val id: String, open val uiSelected: Boolean) {
    data class BeforeDueTime(override val id: String, val span: RDDateTimeSpan, override val uiSelected: Boolean) : RDTaskReminder(id, uiSelected)
    data class ExactTime(override val id: String, val daysBefore: Int, val time: RDLocalTime, override val uiSelected: Boolean) : RDTaskReminder(id, uiSelected)
}
