/*
 * Wires the comments-list screen for Dagger: the constructor arguments feed three activity-scoped
 * providers. viewState wraps the given commentable, coordinator combines that view state with the
 * entities-list module's coordinator and services from the user-scope injector, and viewController
 * joins the entities-list view controller with the coordinator and view state. Because each
 * binding is @ActivityScope, all three share one view state instance within a component.
 */
package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.commentsList.CommentsListViewController
import org.welvitra.diary.feature.entitiesList.EntitiesListModule

@Module
class CommentsListModule(
        val commentable: Item<out Commentable>?,
        val entitiesListModule: EntitiesListModule<Comment>,
        val injector: UserScopeInjector
) {


    @Provides @ActivityScope
    fun coordinator(viewState: CommentsListViewState): CommentsListCoordinator {
        return CommentsListCoordinator(entitiesListModule.coordinator,
                injector.photoStorage(),
                injector.repositoryProvider(), viewState)
    }

    @Provides @ActivityScope
    fun viewState(): CommentsListViewState {
        // commentable may be null and is passed through unchanged.
        return CommentsListViewState(commentable)
    }

    @Provides @ActivityScope
    fun viewController(coordinator: CommentsListCoordinator, viewState: CommentsListViewState): CommentsListViewController {
        return CommentsListViewController(entitiesListModule.viewController, coordinator, viewState)
    }
}
