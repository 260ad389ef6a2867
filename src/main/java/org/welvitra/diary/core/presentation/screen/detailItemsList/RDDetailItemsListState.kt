package org.welvitra.diary.core.presentation.screen.detailItemsList

import org.welvitra.diary.core.presentation.communication.renderData.RDEntity
import org.welvitra.diary.core.presentation.communication.renderData.RDEntityModel
import org.welvitra.diary.core.presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIOrganizer

/**
 * Render-data snapshot of the view state. The RDState fields are filled in after construction by
 * toRD.
 */
data class RDDetailItemsListState (
    val searchKey : String,
    val model : RDEntityModel,
    val detailItems : List<RDUIOrganizer>,
    val detailItemsUpdated : Boolean,
    val notifyArchiveSuccess : RDEntity?,
) : RDState()
