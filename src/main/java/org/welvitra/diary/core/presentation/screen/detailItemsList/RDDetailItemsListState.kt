/*
 * Immutable snapshot of the detail-items list state. The model, items and archived entity are
 * already converted to RD types, while the search key and update flag are copied unchanged.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import presentation.communication.renderData.RDEntity
import presentation.communication.renderData.RDEntityModel
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIOrganizer

data class RDDetailItemsListState (
    val searchKey : String,
    val model : RDEntityModel,
    val detailItems : List<RDUIOrganizer>,
    val detailItemsUpdated : Boolean,
    val notifyArchiveSuccess : RDEntity?,
) : RDState()
