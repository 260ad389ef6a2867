/*
 * Converts a domain PlanningItemInfo to render data, converting the shared fields once before
 * choosing the Task or Event subclass.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.PlanningItemInfo

fun PlanningItemInfo.toRD(): RDPlanningItemInfo {
    val title = title
    val organizers = organizers.map { it.toRD() }
    // A null swatch stays null.
    val swatch = swatch?.toRD()
    return when (this) {
        is PlanningItemInfo.Task -> RDPlanningItemInfo.Task(title, organizers, swatch)
        is PlanningItemInfo.Event -> RDPlanningItemInfo.Event(title, organizers, swatch)
    }
}
