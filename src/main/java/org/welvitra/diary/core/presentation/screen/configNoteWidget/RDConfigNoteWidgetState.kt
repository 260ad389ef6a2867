/*
 * Render data for the configuration screen: the notes list id in render form and the creation
 * flag, on top of the `RDState` base fields.
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDViewControllerId

data class RDConfigNoteWidgetState(
        val notesListViewId: RDViewControllerId,
        val notifyWidgetCreated: Boolean
): RDState()
