/*
 * Converts PlanningItemType to RDPlanningItemType; with no else branch, TASK and EVENT must cover
 * every value.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.PlanningItemType

fun PlanningItemType.toRD(): RDPlanningItemType = when (this) {
    PlanningItemType.TASK -> RDPlanningItemType.Task
    PlanningItemType.EVENT -> RDPlanningItemType.Event
}
