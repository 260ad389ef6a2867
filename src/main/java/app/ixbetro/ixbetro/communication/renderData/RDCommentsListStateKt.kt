/*
 * Copies a comments list view state into its render-data form, field by field.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState

fun CommentsListViewState.toRD() : RDCommentsListState {
    // A null error stays null; any other error is converted through its own toRD.
    return RDCommentsListState(
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
    )


}
