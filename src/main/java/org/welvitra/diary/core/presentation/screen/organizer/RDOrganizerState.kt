/*
 * Flat render-data snapshot of the organizer view state. Ids, the item and collections use render
 * types, and the timeline scope is held as a serialized string. The ui, summary and scheduler
 * fields are null until the matching data has loaded.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import presentation.communication.renderData.RDItem
import presentation.communication.renderData.RDOrganizerContentSummary
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIOrganizer
import presentation.communication.renderData.RDUIScheduler
import presentation.communication.renderData.RDViewControllerId

data class RDOrganizerState(
        val organizer: RDItem,
        val editViewId: RDViewControllerId,
        val timelineViewId: RDViewControllerId,
        val dashboardViewId: RDViewControllerId,
        val initialScope: String,
        val ui: RDUIOrganizer?,
        val contentSummary: RDOrganizerContentSummary?,
        val subtaskSchedulers: Map<String, List<RDUIScheduler>>?

) : RDState()
