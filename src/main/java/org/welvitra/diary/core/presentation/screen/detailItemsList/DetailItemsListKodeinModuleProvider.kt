/*
 * Builds a DI module for one detail-items list screen: a single view state singleton is shared by
 * the coordinator and both its composers, while user, repository and photo services come from the
 * given injector.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.PhotoCompressor
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

class DetailItemsListKodeinModuleProvider<T: DetailItem>(val viewId: String, val injector: DirectDI, model: EntityModel<out T>, val querySpec: QuerySpec, val parentViewId: String?) {
    /**
     * Unchecked cast from the covariant model to an invariant one; generics are erased, so no
     * runtime check happens here.
     */
    val model = model as EntityModel<T>

    /**
     * The module name includes the model type, so modules built for different models get different
     * names.
     */
    val kodeinModule = DI.Module("DetailItemsList${this.model.modelType}") {
        bind<DetailItemsListViewState<T>>() with singleton { DetailItemsListViewState(this@DetailItemsListKodeinModuleProvider.model, querySpec) }
        // User coordinator, repositories and photo helpers come from the parent injector; view state from this module
        bind<DetailItemsListCoordinator<T>>() with singleton { DetailItemsListCoordinator(injector.instance<UserCoordinator>(), viewId, instance<DetailItemsListViewState<T>>(), DetailItemsListEventComposer(instance<DetailItemsListViewState<T>>(), injector.instance<Repositories>(), injector.instance<PhotoFileHelper>(), injector.instance<PhotoCompressor>()), DetailItemsListResultComposer(instance<DetailItemsListViewState<T>>())) }
        // directDI is the container this module ends up in, which lets the controller resolve the
        // bindings above.
        bind<DetailItemsListViewController<T>>() with singleton { DetailItemsListViewController<T>(viewId, parentViewId, directDI) }
    }
}
