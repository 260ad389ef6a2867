/*
 * Builds a per-view DI container that extends the views-scope injector and binds the view state,
 * coordinator and view controller as singletons. The view state is seeded from the constructor
 * values, with each file wrapped as a viewing photo. The coordinator and its composers all resolve
 * that one state instance.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import java.io.File
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasPhoto
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PhotosViewerKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val container: Item<HasPhoto>?,
        val startAt: Int,
        val groupId: Int?,
        val files: List<File> = listOf()
) {

    val kodein = DI.direct {
        extend(viewsScopeInjector)
        bind<PhotosViewerViewState>() with singleton {
            PhotosViewerViewState(container = this@PhotosViewerKodeinProvider.container, groupId = groupId, startAt = startAt, photos = files.map { ViewingPhoto.OfFile(it) })
        }
        bind<PhotosViewerCoordinator>() with singleton {
            // UserCoordinator and Repositories are not bound here, so they resolve from the
            // extended views-scope injector.
            PhotosViewerCoordinator(instance(), instance(), PhotosViewerEventComposer(instance(), instance()), PhotosViewerResultComposer(instance()))
        }
        bind<PhotosViewerViewController>() with singleton { PhotosViewerViewController(viewId, directDI) }
    }
}
