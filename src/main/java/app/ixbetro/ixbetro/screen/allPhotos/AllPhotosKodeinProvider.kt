/*
 * Builds a per-view dependency container for the all-photos screen: it extends the parent
 * views-scope injector, imports the photos module for this view, and binds the view state,
 * coordinator and both view controllers as singletons. Each provider instance builds its own
 * container, so its singletons are not shared with other providers.
 */
package app.ixbetro.ixbetro.screen.allPhotos

import app.ixbetro.ixbetro.di.PhotosKodeinModuleProvider
import app.ixbetro.ixbetro.screen.photos.PhotosViewController
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosCoordinator
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosEventComposer
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosResultComposer
import org.welvitra.diary.appcore.presentation.feature.allPhotos.AllPhotosViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class AllPhotosKodeinProvider(val viewId: String,
                                   val viewsScopeInjector: DirectDI,
                                   val querySpec: QuerySpec?) {

    val kodein = DI.direct(false) {
        extend(viewsScopeInjector)
        import(PhotosKodeinModuleProvider(viewId, querySpec
                ?: QuerySpec(limit = 50L)).kodeinModule)

        bind<AllPhotosViewState>() with singleton {
            AllPhotosViewState()
        }
        bind<AllPhotosCoordinator>() with singleton {
            AllPhotosCoordinator(instance(), instance(), instance(), AllPhotosEventComposer(instance(), instance(), instance()), AllPhotosResultComposer(instance()))
        }

        bind<PhotosViewController>() with singleton {
            // directDI here is this container, so the photos controller resolves from the same
            // scope.
            PhotosViewController(viewId, directDI)
        }

        bind<AllPhotosViewController>() with singleton {
            AllPhotosViewController(viewId, instance(), directDI)
        }
    }
}
