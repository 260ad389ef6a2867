package org.welvitra.diary.appcore.presentation.screen.frontPage

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.Preference
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.QuickEntryPhotosAndMoodHolderHelper
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator

class FrontPageCoordinator(
    private val timelineCoordinator: TimelineCoordinator,
    recentPhotosPickerCoordinator: QuickEntryCoordinator?,
        private val todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
        preference: Preference,
        pickedPhotosHolder: QuickEntryPhotosAndMoodHolderHelper,
        permissionHelper: PermissionHelper,
    viewState: FrontPageViewState,
    eventComposer: FrontPageEventComposer,
    resultComposer: FrontPageResultComposer
) : BaseCoordinator<FrontPageViewState, FrontPageEvent, FrontPageEventComposer>(viewState, eventComposer, resultComposer) {

    private val quickEntryCoordinator = recentPhotosPickerCoordinator

    init {
        coordinateDataStreams()
        subscribePickingEntriesMode()
        startEventEmission()

        // Recent photos load only when storage permission is granted and the preference enables
        // them; without a quick-entry coordinator nothing happens.
        if (permissionHelper.hasStoragePermission() && preference.showRecentPhotos) {
            quickEntryCoordinator?.loadRecentPhotos()
        }

        //todays todos
        val d = todosOfTheDayCoordinator.onQueryTodaySuccessWithSize().subscribe {
            fireResult(if (it > 0) QueryTodosSuccess else TodosEmpty)
        }
        disposeOnDestroy(d)


    }

    /**
     * Each timeline picking-mode notification is fired back as a fresh event into this
     * coordinator's own event stream.
     */
    private fun subscribePickingEntriesMode() {
        val d = timelineCoordinator.onStartPickingEntriesMode().subscribe {
            fireEvent(StartPickingEntriesModeEvent())
        }
        disposeOnDestroy(d)
        val d2 = timelineCoordinator.onStopPickingEntriesMode().subscribe {
            fireEvent(StopPickingEntriesModeEvent())
        }
        disposeOnDestroy(d2)
    }

    override fun destroy() {
        loge { "FrontPageCoordinator destroy: " }
        timelineCoordinator.destroy()
        todosOfTheDayCoordinator.destroy()
        quickEntryCoordinator?.destroy()
        super.destroy()
    }

}
