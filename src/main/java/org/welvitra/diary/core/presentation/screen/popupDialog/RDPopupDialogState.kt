/*
 * Render-data snapshot of popup dialog state: inbox-added flag, loading flag and optional error
 * message.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import presentation.communication.renderData.RDState

data class RDPopupDialogState(
        val doneAddingToInbox: Boolean,
        val loading: Boolean,
        val errorMessage: String?

) : RDState()
