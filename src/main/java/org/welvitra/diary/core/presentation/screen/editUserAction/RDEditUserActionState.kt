/*
 * Render-data state for the edit screen, holding only the optional converted UI model.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIUserAction

data class RDEditUserActionState(
        val ui: RDUIUserAction?
): RDState()
