/*
 * Applies results to the progress-cards screen state; the override only delegates, so
 * BaseResultComposer decides every state change.
 */
package app.ixbetro.ixbetro.screen.progressCardsScreen

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class ProgressCardsScreenResultComposer(viewState: ProgressCardsScreenViewState) : BaseResultComposer<ProgressCardsScreenViewState>(viewState) {
    override fun updateState(result: Result, state: ProgressCardsScreenViewState): ProgressCardsScreenViewState {
        return super.updateState(result, state)
    }
}
