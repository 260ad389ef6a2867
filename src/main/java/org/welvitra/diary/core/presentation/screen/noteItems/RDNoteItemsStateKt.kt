/*
 * Converts a NoteItemsViewState into RDNoteItemsState by mapping each of the three lists item by
 * item, in order. It then copies the shared render fields across after construction.
 */
@file:JvmName("RDNoteItemsStateKt")

package org.welvitra.diary.core.presentation.screen.noteItems

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbeddingNoteItem

fun NoteItemsViewState.toRD(): RDNoteItemsState = RDNoteItemsState(
        onDue.map { it.toRDUIEmbeddingNoteItem() },
        snoozed.map { it.toRDUIEmbeddingNoteItem() },
        finishedItems.map { it.toRDUIEmbeddingNoteItem() }
).also {
    // These fields are not constructor parameters, so they are set inside also. renderContent
    // takes its value from toRenderContent.
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    // Stays null when no notification is set.
    it.showInAppNotification = showInAppNotification?.toRD()
}
