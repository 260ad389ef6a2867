/*
 * Maps a progress cards screen view state to render data, copying its flags and converting the
 * error only when present.
 */
package app.ixbetro.ixbetro.communication.renderData

import app.ixbetro.ixbetro.screen.progressCardsScreen.ProgressCardsScreenViewState

fun ProgressCardsScreenViewState.toRD(): RDProgressCardsScreenState {
    return RDProgressCardsScreenState(
            renderContent,
            finished,
            progressIndicatorShown,
            progressIndicatorVisibilityChanged,
            error?.toRD()
    )
}
