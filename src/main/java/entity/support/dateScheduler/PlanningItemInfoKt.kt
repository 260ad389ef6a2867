/*
 * Derives the item type from the info's subclass: Task gives TASK, and Event gives EVENT.
 */
@file:JvmName("PlanningItemInfoKt")

package entity.support.dateScheduler

val PlanningItemInfo.type: PlanningItemType get() = when (this) {
    is PlanningItemInfo.Task -> PlanningItemType.TASK
    is PlanningItemInfo.Event -> PlanningItemType.EVENT
}
