/*
 * Maps TimelineVisibility to its render form, converting each hidden-from organizer item.
 */
@file:JvmName("RDTimelineVisibilityKt")

package presentation.communication.renderData

import value.TimelineVisibility

fun TimelineVisibility.toRD() = RDTimelineVisibility(
    hideFromMain, hideFromOrganizers.map { it.toRD() }
)
