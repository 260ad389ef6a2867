/*
 * Holds the progress cards screen's view state; reset only defers to ViewState.
 */
package app.ixbetro.ixbetro.screen.progressCardsScreen

import org.welvitra.diary.appcore.architecture.ViewState

class ProgressCardsScreenViewState: ViewState() {
    override fun reset() {
        super.reset()
    }
}
