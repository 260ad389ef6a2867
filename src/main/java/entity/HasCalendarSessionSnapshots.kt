/*
 * Requires entities to expose calendar sessions as a list of PlannerItemSnapshot values.
 */
package entity

import entity.support.objective.PlannerItemSnapshot

interface HasCalendarSessionSnapshots: Entity {
    val calendarSessions: List<PlannerItemSnapshot>
}
