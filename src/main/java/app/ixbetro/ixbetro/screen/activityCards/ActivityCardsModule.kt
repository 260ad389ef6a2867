/*
 * Supplies Dagger bindings for the activity cards screen. It combines the user-scope injector,
 * which this module delegates to, with a DetailItemsListModule for Activity items. The coordinator
 * wraps the detail list's coordinator. The provided detail list view controller comes from that
 * same module, so the cards screen and its embedded list are wired from one passed-in list module.
 */
package app.ixbetro.ixbetro.screen.activityCards

import app.ixbetro.ixbetro.di.DetailItemsListModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.detailItemsList.DetailItemsListViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsEventComposer
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsResultComposer
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsViewState

@Module
class ActivityCardsModule(val injector: UserScopeInjector, val detailItemsListModule: DetailItemsListModule<Activity>): UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState(): ActivityCardsViewState {
        return ActivityCardsViewState()
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: ActivityCardsViewState,
                    repositories: Repositories
    ): ActivityCardsCoordinator {
        // The event composer here needs only repositories and uses none of the injector's
        // user-scope services.
        val eventComposer = ActivityCardsEventComposer(repositories)
        val resultComposer = ActivityCardsResultComposer(viewState)
        return ActivityCardsCoordinator(
                detailItemsListModule.coordinator,
                viewState,
                eventComposer,
                resultComposer)
    }

    /**
     * Exposes the list view controller already held by detailItemsListModule. Because the provider
     * is screen-scoped, Dagger keeps the first value it reads for the component's lifetime.
     */
    @ScreenScope
    @Provides
    fun detailItemsListViewController(
    ): DetailItemsListViewController<Activity> {
        return detailItemsListModule.viewController
    }

}
