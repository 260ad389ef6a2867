/*
 * Converts a block segment plan into render data by converting its segment and every session.
 */
package presentation.communication.renderData

import entity.support.ui.BlockSegmentPlan

fun BlockSegmentPlan.toRD(): RDBlockSegmentPlan = RDBlockSegmentPlan(
    segment = this.segment.toRD(),
    sessions = this.sessions.map { it.toRDUIScheduledItemCalendarSession() }
)
