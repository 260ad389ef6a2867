/*
 * Render-data snapshot of the organizer edit screen; ui and data are null when the view state
 * holds none.
 */
package org.welvitra.diary.core.presentation.screen.editOrganizer

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIOrganizer

data class RDEditOrganizerState(
    val ui: RDUIOrganizer?,
    val data: String?,
    val isNew: Boolean,
    val dataModifiedElsewhere: Boolean,
    val notFoundOrDeleted: Boolean
) : RDState()
