/*
 * Supplies the photos viewer's screen-scoped view state and coordinator. Repositories is resolved
 * from the graph, and the rest of the user-scope surface is delegated to injector.
 */
package app.ixbetro.ixbetro.screen.photosViewer

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import java.io.File
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerCoordinator
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerEventComposer
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerResultComposer
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerViewState

@Module
class PhotosViewerModule(val injector: UserScopeInjector, val container: Item<out HasPhoto>?, val startAt: Int, val groupId: Int?, val files: List<File> = emptyList()): UserScopeInjector by injector {

    @Provides
    @ScreenScope
    fun viewState(): PhotosViewerViewState = PhotosViewerViewState(files.isNotEmpty(), files, container, groupId, startAt)

    @Provides
    @ScreenScope
    fun coordinator(viewState: PhotosViewerViewState, repositories: Repositories
    ): PhotosViewerCoordinator {
        // The coordinator and both composers share the one scoped view state.
        return PhotosViewerCoordinator(repositories, viewState, PhotosViewerEventComposer(viewState, repositories), PhotosViewerResultComposer(viewState))
    }

}
