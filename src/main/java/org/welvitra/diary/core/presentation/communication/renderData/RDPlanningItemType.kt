/*
 * Marks a planning item as either a task or an event.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDPlanningItemType {
    object Task : RDPlanningItemType()
    object Event : RDPlanningItemType()
}
