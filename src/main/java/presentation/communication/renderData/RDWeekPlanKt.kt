/*
 * Builds a render-data week plan by converting the week and each list of a core week plan element
 * by element.
 */
package presentation.communication.renderData

import operation.scheduler.WeekPlan
import operation.scheduler.highPriorityThemes

fun WeekPlan.toRD() = RDWeekPlan(
    week = week.toRD(),
    days = days.map { it.toRD() },
    targets = targets.map { it.toRDUIScheduledItem() },
    highPriorityThemes = highPriorityThemes.map { it.toRDUIItem() },
)
