/*
 * Builds a per-screen Kodein container for the photo viewer, layered on a parent injector that
 * supplies shared services. The constructor arguments feed one view state, and the coordinator and
 * controller are resolved from this same container. All three bindings are singletons, so one
 * provider yields one controller, coordinator and view state that share a single state object.
 */
package app.ixbetro.ixbetro.screen.photosViewer

import java.io.File
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerCoordinator
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerEventComposer
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerResultComposer
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PhotosViewerKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    val container: Item<out HasPhoto>?,
    val startAt: Int,
    val groupId: Int?,
    val files: List<File> = listOf()
) {

    /**
     * The container is built eagerly when the provider is constructed, so every constructor
     * argument must be ready by then.
     */
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)//Depend on viewsScope, the parent has to provide Repositories

        // The controller receives this container's own directDI, so it resolves the same
        // coordinator and view state singletons bound below.
        bind<PhotosViewerViewController>() with singleton { PhotosViewerViewController(viewId, directDI) }

        // Unnamed instance() arguments are resolved by their parameter types from this container
        // or from the parent.
        bind<PhotosViewerCoordinator>() with singleton {
            PhotosViewerCoordinator(
                instance(),
                viewState = instance(),
                eventComposer = PhotosViewerEventComposer(
                    instance(),
                    instance()),
                resultComposer = PhotosViewerResultComposer(
                    instance()))
        }
        // The first argument is derived from files: the default empty list gives false, and one or
        // more files give true.
        bind<PhotosViewerViewState>() with singleton { PhotosViewerViewState(files.isNotEmpty(), files, this@PhotosViewerKodeinProvider.container, groupId, startAt) }

    }
}
