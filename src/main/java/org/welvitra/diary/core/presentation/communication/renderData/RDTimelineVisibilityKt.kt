/*
 * Maps TimelineVisibility to RDTimelineVisibility, keeping the flag and converting each organizer
 * in order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import value.TimelineVisibility

fun TimelineVisibility.toRD() = RDTimelineVisibility(
        hideFromMain,
        hideFromOrganizers.map { it.toRD() }
)
