/*
 * Builds the dependency container for one progress-cards screen, keyed by viewId. It extends the
 * parent view-scope injector, imports the progress list module, and binds the screen state,
 * coordinator and view controllers as singletons. Each provider instance creates its own
 * container, so these singletons are per instance.
 */
package app.ixbetro.ixbetro.screen.progressCardsScreen

import app.ixbetro.ixbetro.di.DetailItemsListKodeinModuleProvider
import app.ixbetro.ixbetro.di.ProgressCardsKodeinModuleProvider
import app.ixbetro.ixbetro.screen.detailItemsList.DetailItemsListViewController
import app.ixbetro.ixbetro.screen.progressCards.ProgressCardsViewController
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.core.data.QueryBuilder
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class ProgressCardsScreenKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI
) {
    /**
     * DI.direct builds the container eagerly when the provider is constructed.
     */
    val kodein = DI.direct {
        // Extending first makes the parent scope's bindings resolvable by every binding below.
        extend(viewsScopeInjector)

        // The nested list module is fixed to ProgressModel and the unarchived-progresses query, so
        // the cards list only shows unarchived progresses.
        ProgressCardsKodeinModuleProvider(viewsScopeInjector, viewId, DetailItemsListKodeinModuleProvider(viewsScopeInjector, ProgressModel, QueryBuilder.unarchivedProgresses(), viewId)).kodeinModule
                .let {
                    import(it)
                }
        // This one state object is resolved by type into the coordinator and the result composer,
        // so both work on the same instance.
        bind<ProgressCardsScreenViewState>() with singleton { ProgressCardsScreenViewState() }

        bind<ProgressCardsScreenCoordinator>() with singleton {
            ProgressCardsScreenCoordinator(
                    instance(),
                    instance(),
                    instance(),
                    ProgressCardsScreenEventComposer(instance(), instance()),
                    ProgressCardsScreenResultComposer(instance())
            )
        }

        bind<DetailItemsListViewController<Progress>>() with singleton {
            // Passing directDI lets the controller resolve its dependencies from this screen's
            // container.
            DetailItemsListViewController<Progress>(viewId, directDI)
        }

        bind<ProgressCardsViewController>() with singleton {
            ProgressCardsViewController(
                    viewId,
                    directDI,
                    instance()
            )
        }


        bind<ProgressCardsScreenViewController>() with singleton {
            ProgressCardsScreenViewController(
                    viewId,
                    instance(),
                    directDI
            )
        }
    }
}
