/*
 * Coordinates the media picker screen by feeding several sources into its event and result
 * streams. On construction it starts event emission and turns select and deselect callbacks from
 * the recent medias coordinator into add and remove results. It also reloads medias when the file
 * or video databases change, asks for storage permission before loading recent medias, and fires
 * an initial load event. Results are then screened: an order update triggers a reload, and an
 * oversized file from gallery or camera raises an error notification through the app coordinator.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.recentMedias.RecentMediasCoordinator
import org.welvitra.diary.core.presentation.screen.user.ShowInAppNotificationEvent
import presentation.screen.mediaPicker.MediaPickerConfigs
import presentation.support.InAppNotification

class MediaPickerCoordinator(
    config: MediaPickerConfigs,
    val repositories: Repositories,
    val permissionHelper: PermissionHelper,
    val recentMediasPickerCoordinator: RecentMediasCoordinator,

    viewState: MediaPickerViewState,
    eventComposer: MediaPickerEventComposer,
    resultComposer: MediaPickerResultComposer

): BaseCoordinator<MediaPickerViewState, MediaPickerEvent, MediaPickerEventComposer>("MediaPicker", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()

        composeRecentMediasPickerEvents()

        // Debouncing collapses bursts of updates: changes at 0, 50 and 120 ms produce a single
        // ReloadMediasEvent, emitted 200 ms after the last one.
        EventBus.onDatabasesUpdatedFlow(JIFileModel, VideoModel)
            .debounce(200)
            .onEach {
                fireEvent(ReloadMediasEvent)
            }
            .launchIn(coordinatorScope)

        // The permission request runs in a coroutine, so init carries on without waiting; recent
        // medias load only when the request reports success.
        coordinatorScope.launch {
            val result = permissionHelper.requestPermission(Permission.Storage)
            if (result.success) {
                recentMediasPickerCoordinator.loadRecentMedias()
            }
        }

        // Fired without waiting for the permission coroutine launched above to finish.
        fireEvent(LoadExistingMediasEvent)

        // Result types not matched here fall into the else branch and are ignored.
        listenToResult { result ->
            when (result) {
                is OrderUseCase.UpdateOrders.Success<*> -> fireEvent(ReloadMediasEvent)
                is JIFileUseCase.PickFromGallery.FileTooBig -> result.fileProvider.notifyFileTooBig()
                is JIFileUseCase.TakeNewMedia.FileTooBig -> result.fileProvider.notifyFileTooBig()
                else -> {
                    //NOOP
                }
            }
        }

    }

    /**
     * The error text embeds the provider's string form through $this.
     */
    private fun FileProvider.notifyFileTooBig() {
        AppCoordinator.fireUserEvent(
            ShowInAppNotificationEvent(InAppNotification.error("Error: file was too big: $this"))
        )
    }

    /**
     * Select and deselect callbacks become add and remove results, and a DoneSelectingEvent clears
     * the selection held by the recent medias coordinator.
     */
    private fun composeRecentMediasPickerEvents() {
        recentMediasPickerCoordinator.onSelectMedia {
            fireResult(ToAddMediaToSelected(it))
        }
        recentMediasPickerCoordinator.onDeselectedMedia {
            fireResult(ToRemoveMediaFromSelected(it))
        }

        listenToEvent {
            if (it is DoneSelectingEvent) {
                recentMediasPickerCoordinator.clearSelected()
            }
        }
    }
}
