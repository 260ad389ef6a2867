/*
 * Runs the all-media screen. On creation it starts event emission and fires an initial query. It
 * fires the query again whenever the file, asset, video or sticker databases change. The event
 * composer turns events into use cases, and their results come back through listenToResult. After
 * auto-backup is switched off Wi-Fi-only, it asks AppCoordinator to upload each not-synced asset.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.medias.MediasCoordinator
import org.welvitra.diary.core.presentation.screen.user.RequestAssetUploadEvent
import presentation.screen.allMedias.AllMediasUseCase

class AllMediasCoordinator(
    val mediasCoordinator: MediasCoordinator,
    preferences: Preferences,
    viewState: AllMediasViewState,
    eventComposer: AllMediasEventComposer,
    resultComposer: AllMediasResultComposer
) : BaseCoordinator<AllMediasViewState, AllMediasEvent, AllMediasEventComposer>("AllMedias", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
        fireEvent(QueryEvent)

        // Re-query whenever any media-related database changes, debounced to batch bursts of updates
        EventBus
                .onDatabasesUpdatedFlow(JIFileModel, AssetModel, VideoModel, StickerModel)
                .debounce(200)
                .onEach {
                    // Collection runs in coordinatorScope, so it lives as long as that scope. With
                    // the 200 ms debounce, five updates 30 ms apart produce one query, fired 200
                    // ms after the last update.
                    fireEvent(QueryEvent)
                }
                .launchIn(coordinatorScope)

        // When backups are allowed on any network, request upload of every asset not yet synced
        listenToResult {
            if (it is AllMediasUseCase.ToggleAutoBackupOnWifiOnly.Success && !it.wifiOnly) {
                // The list is read as it stands when the result arrives, and an empty list sends
                // no upload requests.
                viewState.notSyncedAssets.forEach {
                    AppCoordinator.fireUserEvent(RequestAssetUploadEvent(it.entityId))
                }
            }
        }

    }

}
