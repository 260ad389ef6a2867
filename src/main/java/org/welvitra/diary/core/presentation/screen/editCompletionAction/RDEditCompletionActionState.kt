/*
 * Render-data snapshot of the edit screen, where ui is null when the view state has no UI form.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUICompletionAction

data class RDEditCompletionActionState(
    val ui: RDUICompletionAction?,
) : RDState()
