/*
 * Converts a core templates-list view state into RDTemplatesListScreenState, copying the flags and
 * converting the error.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenViewState

fun TemplatesListScreenViewState.toRD(): RDTemplatesListScreenState {
    // Arguments are passed by position in constructor order; a null error is passed through as
    // null.
    return RDTemplatesListScreenState(
            renderContent,
            finished,
            progressIndicatorShown,
            progressIndicatorVisibilityChanged,
            error?.toRD()
    )
}
