/*
 * Render data for the edit screen: optional UI item, optional serialized item data and a
 * not-found-or-deleted flag.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIPlanningItem

data class RDEditPlanningItemState(
    val planningItem: RDUIPlanningItem?,
    val data: String?,
    val notFoundOrDeleted: Boolean,
) : RDState()
