/*
 * Render-side scheduling target, naming either a week or a month.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSchedulingTarget {
    data class Week(val week: RDDateTimeWeek) : RDSchedulingTarget()
    data class Month(val month: RDDateTimeMonth) : RDSchedulingTarget()
}
