/*
 * Converts a comments-list view state into its render-data form. The boolean is fixed at true, and
 * the display fields are then copied onto the new object.
 */
@file:JvmName("RDCommentsListStateKt")

package org.welvitra.diary.core.presentation.screen.commentsList

import presentation.communication.renderData.toRD

fun CommentsListViewState.toRD(): RDCommentsListState {
    return RDCommentsListState(nothing = true).also {
        it.renderContent = renderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // A null error stays null; any other error is converted by its own toRD.
        it.error = error?.toRD()
    }
}
