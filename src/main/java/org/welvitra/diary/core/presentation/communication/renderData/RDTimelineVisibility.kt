/*
 * Render-data form of a timeline visibility setting: one flag plus a list of organizer items.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTimelineVisibility(
        val hideFromMain: Boolean,
        val hideFromOrganizers: List<RDItem>
)
