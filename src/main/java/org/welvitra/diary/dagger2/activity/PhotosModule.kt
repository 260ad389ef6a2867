/*
 * Assembles the photos screen for Dagger. The view state starts from the caller's timeline query
 * with its limit replaced, the coordinator wraps it with repository and storage services from the
 * injector plus event and result composers, and the view controller receives both along with a
 * factory that builds one staged grid view holder per call and the headerFullSpan flag.
 */
package org.welvitra.diary.dagger2.activity

import android.view.ViewGroup
import dagger.Module
import dagger.Provides
import org.welvitra.diary.R
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.photos.PhotosCoordinator
import org.welvitra.diary.feature.photos.PhotosEventComposer
import org.welvitra.diary.feature.photos.PhotosResultComposer
import org.welvitra.diary.feature.photos.PhotosViewController
import org.welvitra.diary.feature.photos.PhotosViewState
import org.welvitra.diary.feature.photos.StagedGridPhotoViewHolder
import org.welvitra.diary.utils.extensionFunction.inflateView

@Module
class PhotosModule(
        val injector: UserScopeInjector,
        val timelineQuery: QuerySpec,
        val headerFullSpan: Boolean,
        val windowWidth: () -> Int) {

    @Provides @ActivityScope
    fun coordinator(viewState: PhotosViewState): PhotosCoordinator {
        return PhotosCoordinator(
                injector.repositoryProvider(),
                viewState,
                PhotosEventComposer(viewState,
                        injector.repositoryProvider(),
                        injector.photoStorage(),
                        injector.swatchExtractor()),
                PhotosResultComposer(viewState))
    }

    @Provides @ActivityScope
    fun viewState(): PhotosViewState {
        // Copies the caller's query and sets its limit (the page size) to 50. The other fields are kept and
        // timelineQuery itself is left as it is.
        return PhotosViewState(timelineQuery.
                copy(limit = 50L)
        )
    }

    @Provides @ActivityScope
    fun viewController(viewState: PhotosViewState, coordinator: PhotosCoordinator): PhotosViewController {
        // The factory ignores its Int argument, so each call inflates the same card layout into
        // the given parent; windowWidth is handed over as a function, so its value is read only
        // when the holder invokes it.
        return PhotosViewController(coordinator, viewState, { viewGroup: ViewGroup, _: Int ->
            StagedGridPhotoViewHolder(viewGroup.inflateView(R.layout.item_photo_card_verticle), windowWidth)
        }, headerFullSpan)
    }
}
