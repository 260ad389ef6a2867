/*
 * Converts the presentation-layer today planner config into its render-data form.
 */
@file:JvmName("RDTodayPlannerViewConfigKt")

package presentation.communication.renderData

import presentation.planner.TodayPlannerViewConfig

fun TodayPlannerViewConfig.toRD(): RDTodayPlannerViewConfig {
    // The date goes through its own toRD conversion, while the flag and the block list are passed
    // through as they are.
    return RDTodayPlannerViewConfig(
        date = date.toRD(),
        minimizedBlocks = minimizedBlocks,
        minimizeAllDay = minimizeAllDay
    )
}
