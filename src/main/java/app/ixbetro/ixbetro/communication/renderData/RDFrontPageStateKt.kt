/*
 * Copies a front page view state into an RDFrontPageState, field for field, so the flags cross
 * over unchanged; JvmName fixes the Java class name holding this top-level function.
 */
@file:JvmName("RDFrontPageStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageViewState

fun FrontPageViewState.toRD(): RDFrontPageState {
    // A null error stays null; otherwise its own toRD converts it.
    return RDFrontPageState(
        onPickingEntries = this.onPickingEntries,
        onPickingEntriesToggled = this.onPickingEntriesToggled,
        queryTodosSuccess = this.queryTodosSuccess,
        todoEmpty = this.todoEmpty,
        sortDateCreatedDescending = this.sortDateCreatedDescending,
        renderContent = this.renderContent,
        finished = this.finished,
        progressIndicatorShown = this.progressIndicatorShown,
        progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged,
        error = this.error?.toRD()
    )
}
