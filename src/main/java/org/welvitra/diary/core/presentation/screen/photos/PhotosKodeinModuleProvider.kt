/*
 * Builds a dependency module that wires one photos view state and coordinator for a parent view.
 */
package org.welvitra.diary.core.presentation.screen.photos

import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PhotosKodeinModuleProvider(
    val parentViewId: String,
    val timelineQuery: QuerySpec,
    val photosCountLimit: Int? = null
) {
    /**
     * The module name joins the parent id with "Photos", so a parent "Home" gives "HomePhotos".
     */
    val kodeinModule = DI.Module("${parentViewId}Photos", false) {

        bind<PhotosViewState>() with singleton {
            PhotosViewState(
                    photosCountLimit = photosCountLimit,
                    entriesQuery = timelineQuery
            )
        }
        // The coordinator and both composers resolve the same singleton view state.
        bind<PhotosCoordinator>() with singleton { PhotosCoordinator(instance(), instance(), PhotosEventComposer(instance(), instance()), PhotosResultComposer(instance())) }
    }

}
