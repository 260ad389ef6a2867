/*
 * Copies the mutable view state into an RDNoteManagerState snapshot. It converts the nested UI
 * view, content and notification with their own toRD, and keeps any null as null.
 */
@file:JvmName("RDNoteManagerStateKt")

package org.welvitra.diary.core.presentation.screen.noteManager

import presentation.communication.renderData.toRD

fun NoteManagerViewState.toRD(): RDNoteManagerState {
    return RDNoteManagerState(
        view = uiView?.toRD() ,
        textSearch = textSearch,
        limit = limit,
        content = content?.toRD(),
        loading = loading
    ).apply {
        // Fields inherited from RDState are not constructor parameters, so they are assigned
        // inside apply after construction.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
