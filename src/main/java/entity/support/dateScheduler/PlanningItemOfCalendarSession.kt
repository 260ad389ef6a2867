/*
 * Wraps either a stored PlanningItem or an anticipated item named by a scheduler, taking the id
 * and type from whichever one it wraps.
 */
package entity.support.dateScheduler

import entity.PlanningItem
import entity.type

sealed class PlanningItemOfCalendarSession(open val id: String, val type: PlanningItemType) {
    data class Persist(val planningItem: PlanningItem):PlanningItemOfCalendarSession(planningItem.id, planningItem.type)
    data class Anticipated(override val id:String, val info: PlanningItemInfo, val scheduler: String): PlanningItemOfCalendarSession(id, info.type)
}
