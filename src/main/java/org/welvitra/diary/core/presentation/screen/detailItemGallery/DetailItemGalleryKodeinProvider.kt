/*
 * Builds the dependency container for one item's gallery screen. It extends the parent view-scope
 * injector and imports two modules: a photo module fed by the item's timeline-entries query, and a
 * detail-items list module fed by unarchived progresses filtered to the item. It then binds the
 * view state, coordinator and view controllers as singletons. Each singleton is created once per
 * provider instance.
 */
package org.welvitra.diary.core.presentation.screen.detailItemGallery

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.detailItemsList.DetailItemsListKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.detailItemsList.DetailItemsListViewController
import org.welvitra.diary.core.presentation.screen.photos.PhotosKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.photos.PhotosViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class DetailItemGalleryKodeinProvider(
    val info: ViewInfo,
    val viewsScopeInjector: DirectDI,
    val item: Item<DetailItem>
) {

    /**
     * This getter recomputes the id on every access. The list module, the view state and the
     * controller map key all read it, so they must get the same value.
     */
    val progressCardsViewId
        get() = info.generateChildViewIdOfType("DetailItemsList") + "test"

    init {
        loge { "DetailItemPhotosKodeinProvider : init" }
    }
    /**
     * The container is built eagerly when the provider is constructed, after the init block has
     * run.
     */
    val kodein = DI.direct {
        // Extending the parent injector lets the instance() calls below resolve bindings that
        // neither imported module provides.
        extend(viewsScopeInjector)
        import(
                PhotosKodeinModuleProvider(
                        info.viewId,
                        QueryBuilder.timelineEntriesOfItem(item)
                ).kodeinModule
        )
        import(
                DetailItemsListKodeinModuleProvider(
                        progressCardsViewId,
                        viewsScopeInjector,
                        ProgressModel as EntityModel<DetailItem>,
                        QueryBuilder.unarchivedProgresses().copy(item),
                        info.viewId
                ).kodeinModule
        )

        bind<DetailItemGalleryViewState>() with singleton {
            DetailItemGalleryViewState(
                    progressCardsViewId,
                    instance(),
                    item,
                    item.model
            )
        }

        bind<DetailItemGalleryCoordinator>() with singleton {
            // Each instance() argument is resolved by type from this container, its imports or the
            // parent injector.
            DetailItemGalleryCoordinator(
                    instance(),
                    instance(),
                    item,
                    instance(),
                    instance(),
                    DetailItemGalleryEventComposer(instance(), instance()),
                    DetailItemGalleryResultComposer(instance())
            )
        }

        bind<PhotosViewController>() with singleton {
            // The controller receives this container, so it can resolve the bindings of the
            // imported photo module.
            PhotosViewController(info.viewId, directDI)
        }

        bind<DetailItemGalleryViewController>() with singleton {
            // Child controllers are keyed by child view id. The photo controller is registered
            // under the "Photos" child id, while its module was built with the parent view id.
            DetailItemGalleryViewController(
                    info.viewId,
                    mutableMapOf(
                            info.generateChildViewIdOfType("Photos") to instance<PhotosViewController>(),
                            progressCardsViewId to instance<DetailItemsListViewController>())
                    ,
                    directDI
            )
        }

    }

}
