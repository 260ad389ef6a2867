/*
 * Maps the planner view config to render data. Only the date needs converting; the flag and block
 * list are passed as they are.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.planner.TodayPlannerViewConfig

internal fun TodayPlannerViewConfig.toRD(): RDTodayPlannerViewConfig {
    return RDTodayPlannerViewConfig(
            date = date.toRD(),
            minimizedBlocks = minimizedBlocks,
            minimizeAllDay = minimizeAllDay
    )
}
