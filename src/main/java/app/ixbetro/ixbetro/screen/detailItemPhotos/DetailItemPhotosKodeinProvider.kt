/*
 * Builds the dependency container for one detail item's photos screen, layered on the shared
 * views-scope injector. It imports a photos module limited to the item's timeline entries and a
 * progress-cards module listing the item's unarchived progresses. It then binds the screen's view
 * state, coordinator and view controllers as singletons. The view state and coordinator resolve
 * from this container, so they share one progress-cards state.
 */
package app.ixbetro.ixbetro.screen.detailItemPhotos

import app.ixbetro.ixbetro.di.DetailItemsListKodeinModuleProvider
import app.ixbetro.ixbetro.di.PhotosKodeinModuleProvider
import app.ixbetro.ixbetro.di.ProgressCardsKodeinModuleProvider
import app.ixbetro.ixbetro.screen.detailItemsList.DetailItemsListViewController
import app.ixbetro.ixbetro.screen.photos.PhotosViewController
import app.ixbetro.ixbetro.screen.progressCards.ProgressCardsViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosCoordinator
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosEventComposer
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosResultComposer
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosViewState
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState
import org.welvitra.diary.core.data.QueryBuilder
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class DetailItemPhotosKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    val item: Item<DetailItem>
) {
    /**
     * DI.direct builds the container as soon as the provider is constructed. With
     * allowSilentOverride = false, a binding that repeats one from the extended injector or the
     * imported modules must be marked as an override, or the build fails.
     */
    val kodein = DI.direct(allowSilentOverride = false) {

        // Unqualified instance() calls below can be satisfied by bindings from the views scope as
        // well as by local ones.
        extend(viewsScopeInjector)

        import(PhotosKodeinModuleProvider(viewId, QueryBuilder.timelineEntriesOfItem(item)).kodeinModule)

        import(ProgressCardsKodeinModuleProvider(
                viewsScopeInjector,
                viewId,
                DetailItemsListKodeinModuleProvider(
                        viewsScopeInjector,
                        ProgressModel,
                        QueryBuilder.unarchivedProgresses().copy(item),
                        viewId + "ProgressCards"
                )
        ).kodeinModule)

        bind<DetailItemPhotosViewState>() with singleton {
            // Comes from the imported progress-cards module, so this screen's state wraps that
            // singleton.
            val progressCardsState = instance<ProgressCardsViewState>()
            DetailItemPhotosViewState(
                    item,
                    progressCardsState,
                    item.model
            )
        }

        bind<DetailItemPhotosCoordinator>() with singleton {
            DetailItemPhotosCoordinator(
                    instance(),
                    instance(),
                    item,
                    instance(),
                    instance<DetailItemPhotosViewState>(),
                    DetailItemPhotosEventComposer(instance(), instance()),
                    DetailItemPhotosResultComposer(instance())
            )
        }

        bind<PhotosViewController>() with singleton {
            PhotosViewController(
                    viewId,
                    directDI
            )
        }

        // Bound under the star-projected type, so lookups must request
        // DetailItemsListViewController<*>, not the Progress-typed form.
        bind<DetailItemsListViewController<*>>() with singleton {
            DetailItemsListViewController<Progress>(
                    viewId,
                    directDI
            )
        }

        bind<ProgressCardsViewController>() with singleton {
            ProgressCardsViewController(
                    viewId,
                    directDI,
                    instance()
            )
        }

        // Receives this container as directDI, so it resolves its remaining dependencies from
        // here.
        bind<DetailItemPhotosViewController>() with singleton {
            DetailItemPhotosViewController(
                    viewId,
                    instance(),
                    instance(),
                    directDI
            )
        }
    }

}
