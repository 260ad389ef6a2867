/*
 * Has four resolution variants: Duplicate and Move carry a target date, and the other two carry
 * nothing.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDPastUnfinishedCalendarSessionResolution {
    data class Duplicate(val date: RDDateTimeDate) : RDPastUnfinishedCalendarSessionResolution()
    data class Move(val date: RDDateTimeDate) : RDPastUnfinishedCalendarSessionResolution()
    /**
     * Date-less variants are single shared objects.
     */
    object MarkAsDone : RDPastUnfinishedCalendarSessionResolution()
    object None : RDPastUnfinishedCalendarSessionResolution()
}
