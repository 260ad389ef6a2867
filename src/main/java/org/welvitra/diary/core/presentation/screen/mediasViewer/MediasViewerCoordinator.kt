/*
 * Coordinates the medias viewer screen: it turns incoming events into media-loading use cases and
 * reacts to their results. At construction it starts event emission and then subscribes to
 * database changes for JIFileModel and VideoModel. Each change, and one forced start signal,
 * re-fires LoadMediasEvent from the current configs. UpdateConfigsEvent swaps those configs. The
 * next reload therefore uses the new media list. When media arrive, thumbnails that can be
 * downloaded are requested through the app-wide coordinator.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.RequestAssetDownloadEvent
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator

import presentation.screen.mediasViewer.MediasViewerConfigs

class MediasViewerCoordinator(
    var configs: MediasViewerConfigs,
    userCoordinator: UserCoordinator,
    viewState: MediasViewerViewState,
    eventComposer: MediasViewerEventComposer,
    resultComposer: MediasViewerResultComposer
): BaseCoordinator<MediasViewerViewState, MediasViewerEvent, MediasViewerEventComposer>("MediasViewer", viewState, eventComposer, resultComposer) {
    init {
            startEventEmission()

            // debounce(200) merges bursts of updates into a single reload 200 ms after the last
            // one. onStart emits Unit so the first load happens immediately, without waiting for a
            // database change.
            EventBus.onDatabasesUpdatedFlow(JIFileModel, VideoModel)
                .debounce(200)
                .onStart { emit(Unit) }
                .onEach {
                    loge { "MediasViewerCoordinator photos updated: " }
                    // configs is read on every emission, not captured once. After an
                    // UpdateConfigsEvent, later reloads use the replaced list. Configs that are
                    // not Medias fire nothing.
                    configs.let {
                        if (it is MediasViewerConfigs.Medias) fireEvent(LoadMediasEvent(it.medias))
                    }
                }
                .launchIn(coordinatorScope)




        listenToEvent {
            if (it is UpdateConfigsEvent) {
                // Only the stored configs change here. The matching reload comes from the event
                // composer, which maps the same event to a GetMedias use case.
                configs = it.configs.toMediasViewerConfigs()
            }
        }
        listenToResult {
            // Only OfMedia entries with a non-null thumbnail entity whose isDownloadable() returns
            // true get a download request. With three entries, one of another ViewingMedia kind,
            // one without a thumbnail and one downloadable, exactly one request is fired.
            if (it is PhotosViewerUseCase.GetMedias.Success) {
                it.photos
                    .filterIsInstance<ViewingMedia.OfMedia>()
                    .map { it.media.thumbnail?.entity }
                    .filterNotNull()
                    .filter { it.isDownloadable() }
                    .forEach {
                        // One request is sent per thumbnail, and identical ids are not
                        // deduplicated.
                        AppCoordinator.fireUserEvent(RequestAssetDownloadEvent(it.id))
                    }
            }
        }
    }




}
