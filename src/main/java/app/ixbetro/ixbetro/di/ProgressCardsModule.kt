/*
 * Builds the progress cards screen on top of a detail items list module for Progress entries. It
 * reads that module's coordinator, view controller and view state, and wraps each in a
 * progress-card counterpart. Under @ScreenScope, one ProgressCardsViewState is shared by the
 * result composer, the coordinator and the view controller.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.progressCards.ProgressCardsViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsEventComposer
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsResultComposer
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState

@Module
class ProgressCardsModule(val parentScreenId: String,
                          val injector: UserScopeInjector,
                          val communication: Communication,
                          val detailItemsListModule: DetailItemsListModule<Progress>) {

    @ScreenScope
    @Provides
    fun coordinator(viewState: ProgressCardsViewState, repositories: Repositories): ProgressCardsCoordinator {
        // The list module's coordinator is passed in first, so list handling runs through it. The
        // event composer needs only the repositories, while the result composer writes into the
        // shared view state.
        return ProgressCardsCoordinator(detailItemsListModule.coordinator, viewState, ProgressCardsEventComposer(repositories), ProgressCardsResultComposer(viewState))
    }

    @ScreenScope
    @Provides
    fun viewController(viewState: ProgressCardsViewState,
                       coordinator: ProgressCardsCoordinator
    ): ProgressCardsViewController {
        // The list module's view controller is passed in alongside the new one, whose id is
        // parentScreenId followed by ProgressCards.
        return ProgressCardsViewController(detailItemsListModule.viewController, parentScreenId + "ProgressCards", viewState, coordinator, communication)
    }

    @ScreenScope
    @Provides
    fun viewState(): ProgressCardsViewState {
        // The progress view state is built around the list module's own view state, not a fresh
        // one.
        return ProgressCardsViewState(detailItemsListModule.viewState)
    }

}
