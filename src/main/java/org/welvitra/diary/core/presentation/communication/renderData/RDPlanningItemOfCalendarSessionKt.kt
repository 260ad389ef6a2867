/*
 * Maps each domain calendar-session planning item case to its render-data twin, converting item,
 * info and type while id and scheduler pass through unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.PlanningItemOfCalendarSession

fun PlanningItemOfCalendarSession.toRD(): RDPlanningItemOfCalendarSession = when (this) {
    is PlanningItemOfCalendarSession.Persist -> RDPlanningItemOfCalendarSession.Persist(planningItem.toRDUIItem(), id, type.toRD())
    is PlanningItemOfCalendarSession.Anticipated -> RDPlanningItemOfCalendarSession.Anticipated(id, info.toRD(), type.toRD(), scheduler)
}
