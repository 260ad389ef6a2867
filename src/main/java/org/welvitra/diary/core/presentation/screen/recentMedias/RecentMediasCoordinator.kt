/*
 * Coordinates the recent-medias screen. A load-more request becomes a real media load only when
 * its limit rises above the last one. Selection results are matched to the DeviceFileInfo entries
 * in the view state and passed to callbacks supplied by the caller.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class RecentMediasCoordinator(
        viewState: RecentMediasViewState,
        eventComposer: RecentMediasEventComposer,
        resultComposer: RecentMediasResultComposer
) : BaseCoordinator<RecentMediasViewState, RecentMediasEvent, RecentMediasEventComposer>("RecentMedias", viewState, eventComposer, resultComposer) {

    /**
     * This is the highest limit requested so far and starts at 50. A LoadMoreEvent with a limit of
     * 50 or less fires nothing, while a limit of 80 fires a load for 80.
     */
    private var lastRequestLimit = 50

    init {
        startEventEmission()

        // Only request more medias when the asked limit grows beyond the last request
        listenToEvent { event ->
            when (event) {
                is LoadMoreEvent -> {
                    if (event.limit > lastRequestLimit) {
                        lastRequestLimit = event.limit
                        fireEvent(LoadRecentMediasEvent(event.limit))
                    }
                }
                else -> {}
            }

        }
    }

    fun loadRecentMedias() {
        // Reloads using the latest requested limit, for example 80 after a load-more to 80 rather
        // than the initial 50.
        fireEvent(LoadRecentMediasEvent(lastRequestLimit))
    }

    fun clearSelected() {
        fireEvent(ClearAllEvent)
    }

    fun onSelectMedia(action: (info: DeviceFileInfo) -> Unit) {
        listenToResult { result ->
            if (result is ToAddPhotoToSelected) {
                // A result whose id matches no media in the current view state is ignored.
                viewState.medias.firstOrNull { it.id == result.devicePhotoId }?.let {
                    action(it)
                }
            }
        }
    }

    fun onDeselectedMedia(action: (info: DeviceFileInfo) -> Unit) {
        listenToResult { result ->
            if (result is ToRemovePhotoFromSelected) {
                viewState.medias.firstOrNull { it.id == result.devicePhotoId }?.let {
                    action(it)
                }
            }
        }
    }
}
