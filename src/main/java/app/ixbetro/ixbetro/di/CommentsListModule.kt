/*
 * Supplies the comments-list screen's objects to Dagger: one view state, a coordinator and a view
 * controller, each built once per screen scope. The coordinator and the view controller receive
 * the same view state instance. Each also takes the matching piece already built by
 * entitiesListModule, so the comments screen builds on a generic entity list.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.commentsList.CommentsListViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState

@Module
class CommentsListModule(
        val screenId: String,
        val injector: UserScopeInjector,
        val communication: Communication,
        val entitiesListModule: EntitiesListModule<Comment>
) {
    /**
     * Passes in the coordinator that entitiesListModule has already built instead of creating a
     * second one.
     */
    @ScreenScope
    @Provides
    fun coordinator(viewState: CommentsListViewState) = CommentsListCoordinator(
            entitiesListModule.coordinator,
            injector.photoStorage(),
            injector.repositoryProvider(),
            viewState
    )

    @ScreenScope
    @Provides
    fun viewController(
            coordinator: CommentsListCoordinator,
            viewState: CommentsListViewState
    ) = CommentsListViewController(
            screenId,
            entitiesListModule.viewController,
            viewState,
            coordinator,
            communication
    )

    /**
     * There is one view state per screen scope, and both providers above depend on it.
     */
    @ScreenScope
    @Provides
    fun viewState() = CommentsListViewState()

}
