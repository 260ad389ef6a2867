/*
 * Maps each PlanningItemState case onto the matching RDPlanningItemState case, converting a
 * finalized date-time with its own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.PlanningItemState

fun PlanningItemState.toRD(): RDPlanningItemState = when (this) {
    // OnDue is matched by equality rather than by type, and the when has no else branch.
    PlanningItemState.OnDue -> RDPlanningItemState.OnDue
    is PlanningItemState.Finalized.Done -> RDPlanningItemState.Finalized.Done(dateTime.toRD())
    is PlanningItemState.Finalized.Dismissed -> RDPlanningItemState.Finalized.Dismissed(dateTime.toRD())
}
