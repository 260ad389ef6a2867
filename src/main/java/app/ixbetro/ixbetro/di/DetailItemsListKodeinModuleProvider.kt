/*
 * Builds a Kodein module that wires the detail-items list of one parent view. It binds a view
 * state built from the model and query spec, and a coordinator that combines repositories, that
 * state and two composers. Both are singletons, so a container importing the module builds each
 * once and shares that state.
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListEventComposer
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListResultComposer
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListViewState
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

class DetailItemsListKodeinModuleProvider<T: DetailItem>(val injector: DirectDI, model: EntityModel<out T>, val querySpec: QuerySpec, val parentViewId: String) {
    // The model is stored with the exact item type so the view state can be built from it
    @Suppress("UNCHECKED_CAST")
    val model: EntityModel<T> = model as EntityModel<T>

    /**
     * The name is the parent view id plus a fixed suffix, e.g. "notes" gives
     * "notesDetailItemsList", so each parent view gets its own module name.
     */
    val kodeinModule = DI.Module(parentViewId + "DetailItemsList") {
        bind<DetailItemsListViewState<T>>() with singleton {
            DetailItemsListViewState(this@DetailItemsListKodeinModuleProvider.model, querySpec)
        }
        bind<DetailItemsListCoordinator<T>>() with singleton {
            val repositories: Repositories = injector.instance()
            val state: DetailItemsListViewState<T> = instance()
            // The bare instance() resolves from the container importing this module; the five
            // injector.instance() calls come from the outer injector.
            val eventComposer = DetailItemsListEventComposer<T>(instance(), injector.instance(), injector.instance(), injector.instance(), injector.instance(), injector.instance())
            val resultComposer = DetailItemsListResultComposer<T>(instance())
            DetailItemsListCoordinator(repositories, state, eventComposer, resultComposer)
        }
    }
}
