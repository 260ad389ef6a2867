package org.welvitra.diary.screen.frontPage

import io.reactivex.functions.Function
import io.realm.Realm
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator
import org.welvitra.diary.feature.recentPhotosPicker.PickedPhotosHolder
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerCoordinator
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.screen.base.Nothing
import timber.log.Timber

class FrontPageCoordinator(
        private val entriesListCoordinator: EntriesListCoordinator,
        private val recentPhotosPickerCoordinator: RecentPhotosPickerCoordinator,
        private val todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
        pickedPhotosHolder: PickedPhotosHolder,
        permissionHelper: PermissionHelper,
        viewState: FrontPageViewState,
        eventComposer: FrontPageEventComposer,
        resultComposer: FrontPageResultComposer,
        realm: Realm,
        schedulers: Schedulers
) : BaseCoordinator<FrontPageViewState, FrontPageEvent, FrontPageActionComposer, FrontPageEventComposer>(viewState, FrontPageActionComposer(), eventComposer, resultComposer, realm, schedulers) {
    /**
     * The stream setup calls run before startEventEmission, and the subscriptions below are made
     * after it.
     */
    init {
        coordinateDataStreams()
        composeEntriesListEvents()
        composeRecentPhotosPickerEvents()
        startEventEmission()

        // Both checks must pass. Otherwise recent photos are never loaded and the holder's done
        // signal is never observed, so DoneWithRecentPhotosEvent cannot come from here.
        if (permissionHelper.hasStoragePermission() && PreferenceImpl.showRecentPhotos) {
            recentPhotosPickerCoordinator.loadRecentPhotos()

            pickedPhotosHolder.onDone().subscribe {
                fireEvent(DoneWithRecentPhotosEvent())
            }.disposeOnDestroy()
        }

        todosOfTheDayCoordinator.onQueryTodaySuccessWithSize().subscribe {
            fireResult(if (it > 0) QueryTodosSuccess else TodosEmpty)
        }.disposeOnDestroy()
    }

    private fun composeEntriesListEvents() {
        entriesListCoordinator.onStartPickingEntriesMode().subscribe {
            fireEvent(StartPickingEntriesModeEvent())
        }.disposeOnDestroy()

        entriesListCoordinator.onStopPickingEntriesMode().subscribe {
            fireEvent(StopPickingEntriesModeEvent())
        }.disposeOnDestroy()

        // Each new-entry signal becomes a JustResult wrapping ToCloseRecentPhotos, which is fed
        // back as an action until destroy.
        entriesListCoordinator.onCreateNewEntry().map(ToCloseRecentPhotosMapper).acceptActionUntilDestroy()
    }

    private fun composeRecentPhotosPickerEvents() {
        Timber.e("composeRecentPhotosPickerEvents")
        recentPhotosPickerCoordinator.recentPhotosReady().subscribe {
            Timber.e("composeRecentPhotosPickerEvents recentPhotosReady")
            fireEvent(RecentPhotosReadyEvent())
        }.disposeOnDestroy()

        recentPhotosPickerCoordinator.onSelectPhoto().subscribe {
            fireEvent(AddDevicePhotoToPickedEvent(it))
        }.disposeOnDestroy()

        recentPhotosPickerCoordinator.onDeselectePhoto().subscribe {
            fireEvent(RemoveDevicePhotoFromPickedEvent(it))
        }.disposeOnDestroy()
    }

    /**
     * Destroys the entries list coordinator before the base class tears down.
     */
    override fun destroy() {
        entriesListCoordinator.destroy()
        super.destroy()
    }

    /**
     * Ignores its input, so every emission maps to a fresh ToCloseRecentPhotos.
     */
    object ToCloseRecentPhotosMapper : Function<Nothing, JustResult> {
        override fun apply(it: Nothing): JustResult {
            return JustResult(ToCloseRecentPhotos())
        }
    }
}
