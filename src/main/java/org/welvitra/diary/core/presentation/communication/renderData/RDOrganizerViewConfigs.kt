/*
 * Render-data view settings, made of a dashboard flag and optional overview flags.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDOrganizerViewConfigs(
        val dashboard: Boolean,
        val overview: RDOrganizerOverviewConfigs?
)
