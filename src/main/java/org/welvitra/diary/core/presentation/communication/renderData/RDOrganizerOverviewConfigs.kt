/*
 * Render-data copy of the three on/off flags of an organizer overview.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDOrganizerOverviewConfigs(
        val quickAccess: Boolean,
        val planner: Boolean,
        val journal: Boolean
)
