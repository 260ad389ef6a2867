/*
 * Builds a Kodein DI module for the photos feature of one parent view. It binds one view state,
 * made from the optional count limit and the timeline query, and one coordinator. The
 * coordinator's other dependencies and its two composers' inputs are resolved from the container
 * by type.
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosEventComposer
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosResultComposer
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PhotosKodeinModuleProvider (
     val parentViewId: String
     ,val timelineQuery: QuerySpec
     , val photosCountLimit: Int? = null
) {
    /**
     * The module name is the parent view id followed by Photos, so providers for different parent
     * views produce differently named modules.
     */
    val kodeinModule = DI.Module("${parentViewId}Photos") {
        bind<PhotosViewState>() with singleton {
            // A null photosCountLimit is passed through unchanged to the view state.
            PhotosViewState(photosCountLimit, timelineQuery)
        }
        bind<PhotosCoordinator>() with singleton {
            PhotosCoordinator(instance(), instance(), PhotosEventComposer(instance(), instance(), instance(), instance(), instance()), PhotosResultComposer(instance()))
        }
    }
}
