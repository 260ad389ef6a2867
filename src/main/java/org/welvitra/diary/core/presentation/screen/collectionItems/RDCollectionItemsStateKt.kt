/*
 * Converts the view state into render data by mapping the note and each item to render-data types
 * and copying forArchived.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbeddingNoteItem
import presentation.communication.renderData.toRDUINote

fun CollectionItemsViewState.toRD() = RDCollectionItemsState(
    note = note?.toRDUINote() as RDUINote.Collection?,
    forArchived = forArchived,
    items = items?.map { it.toRDUIEmbeddingNoteItem() }
).also {
    // These base-class flags are not constructor parameters, so they are set on the result
    // afterwards.
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
