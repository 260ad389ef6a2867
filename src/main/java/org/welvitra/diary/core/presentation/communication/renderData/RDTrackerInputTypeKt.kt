/*
 * Maps each TrackerInputType case to its same-named RDTrackerInputType object; the when has no
 * else branch, so a new case must be added here.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.TrackerInputType

fun TrackerInputType.toRD(): RDTrackerInputType = when (this) {
    is TrackerInputType.Event -> RDTrackerInputType.Event
    is TrackerInputType.State -> RDTrackerInputType.State
}
