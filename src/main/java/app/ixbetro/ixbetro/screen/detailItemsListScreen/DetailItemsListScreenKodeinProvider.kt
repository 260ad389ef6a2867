/*
 * Builds a per-screen Kodein container for a list of DetailItem entries. The constructor creates a
 * DetailItemsListKodeinModuleProvider with a fixed query, then builds a child DirectDI that
 * extends the shared views-scope injector and imports that module. On top of that it binds the
 * screen view state, coordinator and two view controllers as singletons. Kodein creates each of
 * these lazily on first retrieval from kodein and reuses it for this container only.
 */
package app.ixbetro.ixbetro.screen.detailItemsListScreen

import app.ixbetro.ixbetro.di.DetailItemsListKodeinModuleProvider
import app.ixbetro.ixbetro.screen.detailItemsList.DetailItemsListViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * As a data class, equals, hashCode and copy use only viewId, viewsScopeInjector and model; the
 * two body properties are rebuilt by init on every copy.
 */
data class DetailItemsListScreenKodeinProvider(val viewId: String,
                                               val viewsScopeInjector: DirectDI,
                                               val model: EntityModel<DetailItem>) {
    val detailItemsListModule: DetailItemsListKodeinModuleProvider<out DetailItem>
    val kodein: DirectDI

    init {

        // Sort order is fixed, so every screen built here lists items by archive title.
        val querySpec = QuerySpec(sortOption = SortOption.archiveTitle())

        detailItemsListModule = DetailItemsListKodeinModuleProvider(
                viewsScopeInjector, model, querySpec, viewId)

        kodein = DI.direct {

            // Any instance() call below that the imported module does not satisfy is resolved from
            // the parent views-scope injector.
            extend(viewsScopeInjector)
            import(detailItemsListModule.kodeinModule)

            bind<DetailItemsListScreenViewState>() with singleton {
                DetailItemsListScreenViewState(
                        model = detailItemsListModule.model,
                        detailItemsListState = instance()
                )
            }

            bind<DetailItemsListScreenCoordinator>() with singleton {
                // viewState = instance() returns the singleton bound above, so the coordinator and
                // its event composer share one view state object.
                DetailItemsListScreenCoordinator(
                        detailItemsListCoordinator = instance(),
                        model = detailItemsListModule.model,
                        viewState = instance(),
                        eventComposer = DetailItemsListScreenEventComposer(
                                viewState = instance(),
                                repositories = instance(),
                                photoStorage = instance(),
                                processKeeper = instance(),
                                swatchExtractor = instance(),
                                photosUploader = instance(),
                                connectivity = instance()
                        ),
                        resultComposer = DetailItemsListScreenResultComposer(instance())
                )
            }

            bind<DetailItemsListViewController<DetailItem>>() with singleton {
                // Passing directDI hands the controller this same container, so its own lookups
                // see every binding here.
                DetailItemsListViewController<DetailItem>(viewId, directDI)
            }

            bind<DetailItemsListScreenViewController>() with singleton {
                DetailItemsListScreenViewController(viewId, directDI, instance())
            }
        }
    }
}
