/*
 * Provides the progress cards screen's view state and coordinator, each once per component
 * instance; the same view state instance goes to the coordinator and to both composers.
 */
package app.ixbetro.ixbetro.screen.progressCardsScreen

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsCoordinator

/**
 * Unlike the planning module it takes no container, so the view state comes from a no-argument
 * constructor.
 */
@Module
class ProgressCardsScreenModule(val injector: UserScopeInjector) : UserScopeInjector by injector {
    @ScreenScope
    @Provides
    fun viewState() = ProgressCardsScreenViewState()

    @ScreenScope
    @Provides
    fun coordinator(
            viewState: ProgressCardsScreenViewState,
            repositories: Repositories,
            progressCardsCoordinator: ProgressCardsCoordinator
    ): ProgressCardsScreenCoordinator {
        // The event composer alone also receives repositories, the same instance the coordinator
        // gets.
        return ProgressCardsScreenCoordinator(
                progressCardsCoordinator, repositories, viewState,
                ProgressCardsScreenEventComposer(viewState, repositories),
                ProgressCardsScreenResultComposer(viewState)
        )
    }
}
