/*
 * Coordinator for the progress cards screen, named "ProgressCardsScreen". It starts emitting
 * events as soon as it is built and owns a nested progress cards coordinator whose lifetime it
 * ends.
 */
package app.ixbetro.ixbetro.screen.progressCardsScreen

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator
import org.welvitra.diary.core.data.Repositories

class ProgressCardsScreenCoordinator(val progressCardsCoordinator: ProgressCardsCoordinator,
                                     repositories: Repositories,
                                     viewState: ProgressCardsScreenViewState,
                                     eventComposer: ProgressCardsScreenEventComposer,
                                     resultComposer: ProgressCardsScreenResultComposer
): BaseCoordinator<ProgressCardsScreenViewState, ProgressCardsScreenEvent, ProgressCardsScreenEventComposer>("ProgressCardsScreen", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()
    }

    /**
     * Destroys the nested coordinator first, then tears down its own base state.
     */
    override fun destroy() {
        progressCardsCoordinator.destroy()
        super.destroy()
    }
}
