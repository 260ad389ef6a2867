/*
 * Render-data snapshot of the collection-items screen; note and items are nullable, mirroring the
 * view state before gotNoteItems runs.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUINote

data class RDCollectionItemsState(
    val note: RDUINote.Collection?,
    val forArchived: Boolean,
    val items: List<RDUIEmbedding.CollectionItem>?) : RDState()
