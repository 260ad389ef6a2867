/*
 * Two-state render flag for a calendar item: in effect or dismissed.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDCalendarItemState {
    object InEffect: RDCalendarItemState()
    object Dismissed: RDCalendarItemState()
}
