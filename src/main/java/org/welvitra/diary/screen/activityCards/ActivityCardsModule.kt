/*
 * Supplies the activity cards screen's bindings. It takes an already-built generic detail-items
 * list for activities, reuses that list's coordinator and view controller, and builds the screen
 * coordinator around them together with the view state and event and result composers.
 */
package org.welvitra.diary.screen.activityCards

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsEventComposer
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsResultComposer
import org.welvitra.diary.appcore.presentation.screen.activitiesCard.ActivityCardsViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.detailItemsList.DetailItemsListModule
import org.welvitra.diary.feature.detailItemsList.DetailItemsListViewController

/**
 * Both values come in through the constructor, so the module has to be created by hand and passed
 * to the component builder.
 */
@Module
class ActivityCardsModule(
        val injector: UserScopeInjector,
        val detailItemsListModule: DetailItemsListModule<Activity>
) {
    /**
     * The view state is activity-scoped, so the coordinator and its result composer receive the
     * same view state instance.
     */
    @ActivityScope
    @Provides
    fun coordinator(viewState: ActivityCardsViewState, repositories: Repositories): ActivityCardsCoordinator {
        return ActivityCardsCoordinator(
                detailItemsListModule.coordinator,
                viewState,
                ActivityCardsEventComposer(repositories),
                ActivityCardsResultComposer(viewState)
        )
    }

    /**
     * A single scoped instance is kept, so every consumer in the component sees the same state.
     */
    @ActivityScope
    @Provides
    fun viewState(): ActivityCardsViewState {
        return ActivityCardsViewState()
    }

    /**
     * Exposes the list's view controller so it can be injected into the fragment's field.
     */
    @ActivityScope
    @Provides
    fun detailItemsListViewController(): DetailItemsListViewController<Activity> {
        return detailItemsListModule.viewController
    }
}
