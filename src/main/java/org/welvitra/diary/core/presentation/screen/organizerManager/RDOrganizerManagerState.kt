/*
 * Immutable render snapshot of the organizer manager state, with the view as a string and the
 * content in render-data form.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import presentation.communication.renderData.RDOrganizerManagerContent
import presentation.communication.renderData.RDState

data class RDOrganizerManagerState(
        val view: String,
        val textSearch: String,
        val limit: Long,
        val content: RDOrganizerManagerContent?,
        val loading: Boolean
):RDState()
