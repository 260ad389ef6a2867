/*
 * Builds the dependency container for one all-photos screen. It extends the shared views-scope
 * injector and imports the photos module for this view id. The coordinator, the view state, the
 * child photos controller and the all-photos controller are bound as singletons, so each provider
 * instance makes at most one of each. The coordinator's event and result composers are built
 * inline from the container rather than bound. AllPhotosViewController.newInstance resolves its
 * controller from here.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.wifiUploadOnly
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.photos.PhotosKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.photos.PhotosViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class AllPhotosKodeinProvider(
        val info: ViewInfo,
        val viewsScopeInjector: DirectDI,
        val querySpec: QuerySpec?
) {
    /**
     * The container is built as soon as the provider is constructed; it is a body property, so
     * data-class equality and copy ignore it.
     */
    val kodein = DI.direct {
        extend(viewsScopeInjector)
        // A null query spec falls back to a spec with limit 50.
        val provider = PhotosKodeinModuleProvider(info.viewId, querySpec ?: QuerySpec(
                limit = 50
        ))
        import(provider.kodeinModule)

        bind<AllPhotosViewState>() with singleton {
            // The Wi-Fi-only flag is read from preferences once, when the view state is first
            // resolved.
            AllPhotosViewState(autoBackupOnWifiOnly = instance<Preferences>().wifiUploadOnly)
        }
        bind<AllPhotosCoordinator>() with singleton {
            AllPhotosCoordinator(
                    photosCoordinator = instance(),
                    preferences = instance(),
                    viewState = instance(),
                    eventComposer = AllPhotosEventComposer(instance(),
                            instance(), instance(), instance(), instance(), instance()),
                    resultComposer = AllPhotosResultComposer(instance())
            )
        }

        bind<PhotosViewController>() with singleton {
            PhotosViewController(info.viewId, directDI)
        }
        bind<AllPhotosViewController>() with singleton {
            // The generated child key is later replaced by the child controller's own id.
            AllPhotosViewController(info.viewId,
                    mutableMapOf(info.generateChildViewIdOfType("Photos") to instance<PhotosViewController>()),
                    directDI)
        }
    }
}
