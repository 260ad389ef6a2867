/*
 * Builds an RDBlockSegmentPlan by converting the segment with toRD and each session with
 * toRDUIScheduledItemCalendarSession, keeping the sessions in order.
 */
@file:JvmName("RDBlockSegmentPlanKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.BlockSegmentPlan

fun BlockSegmentPlan.toRD(): RDBlockSegmentPlan {
    return RDBlockSegmentPlan(segment.toRD(), sessions.map { it.toRDUIScheduledItemCalendarSession() })
}
