/*
 * Holds the journal section's render data: optional tracker and template lists on top of the
 * shared RDState fields.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUITemplate
import presentation.communication.renderData.RDUITracker

data class RDJournalSectionState(
        //screen part UI
        val trackers: List<RDUITracker>?,
        val templates: List<RDUITemplate>?
):RDState()
