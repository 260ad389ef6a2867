/*
 * Builds a dependency container for one activity cards screen by extending the views-scope
 * injector, importing the detail-items-list module and binding the view state, coordinator and
 * both view controllers as singletons. The coordinator and its result composer share one
 * ActivityCardsViewState instance. The activity cards controller receives the detail-items-list
 * controller from this same container. Singletons are only created on their first lookup, so
 * nothing is built until something is requested from kodein.
 */
package app.ixbetro.ixbetro.screen.activityCards

import app.ixbetro.ixbetro.di.DetailItemsListKodeinModuleProvider
import app.ixbetro.ixbetro.screen.detailItemsList.DetailItemsListViewController
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsCoordinator
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsEventComposer
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsResultComposer
import org.welvitra.diary.appcore.presentation.screen.activityCards.ActivityCardsViewState
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class ActivityCardsKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val detailItemsListModule: DetailItemsListKodeinModuleProvider<Activity>,
) {
    /**
     * Silent override is turned off, so a binding here that clashes with one from the extended
     * injector or the imported module must be marked as an override explicitly, or building the
     * container fails.
     */
    val kodein: DirectDI = DI.direct(allowSilentOverride = false) {
        extend(viewsScopeInjector)
        import(detailItemsListModule.kodeinModule)
        // There is one view state per container, and both the coordinator and its result composer
        // resolve this same instance.
        bind<ActivityCardsViewState>() with singleton { ActivityCardsViewState() }
        bind<ActivityCardsCoordinator>() with singleton {
            ActivityCardsCoordinator(
                    detailItemsListCoordinator = instance<DetailItemsListCoordinator>(),
                    viewState = instance<ActivityCardsViewState>(),
                    eventComposer = ActivityCardsEventComposer(instance<Repositories>()),
                    resultComposer = ActivityCardsResultComposer(instance<ActivityCardsViewState>())
            )
        }
        bind<DetailItemsListViewController<Activity>>() with singleton {
            // Casting the singleton scope to DirectDIAware gives the controller this container's
            // DirectDI, so it can resolve bindings from the imported detail-items-list module as
            // well as this one.
            DetailItemsListViewController<Activity>(parentScreenId = viewId, injector = (this@singleton as DirectDIAware).directDI)
        }
        bind<ActivityCardsViewController>() with singleton {
            ActivityCardsViewController(
                    viewId = viewId,
                    injector = (this@singleton as DirectDIAware).directDI,
                    detailItemsListViewController = instance()
            )
        }
    }
}
