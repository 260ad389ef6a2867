/*
 * Builds one EntryInfo, one EntryViewState and one EntryCoordinator per activity-scoped component
 * from the constructor's entryId and newItemInfo. entryInfo() feeds both viewState() and
 * presenter(). presenter() hands that single view state to the event composer, the result composer
 * and the coordinator, so all three share it. Services that are not parameters of presenter() are
 * read from the user-scope injector.
 */
package org.welvitra.diary.screen.entriesCollection.addToTimeline

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.CoordinateProvider
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.EntryEventComposer
import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo
import org.welvitra.diary.appcore.presentation.screen.entry.EntryResultComposer
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState
import org.welvitra.diary.business.NewItemInfoParcelable
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * entryInfo() and viewState() read entryId and newItemInfo only when Dagger first calls them;
 * because the results are activity-scoped, later changes to these vars do not reach the cached
 * instances.
 */
@Module
class AddToTimelineModule(
        val injector: UserScopeInjector,
        internal var entryId: String?,
        internal var newItemInfo: NewItemInfoParcelable?
) {

    /**
     * Activity-scoped, so Dagger builds the coordinator once per component and returns that same
     * instance for every request.
     */
    @Provides
    @ActivityScope
    internal fun presenter(
            permissionHelper: PermissionHelper,
            preference: PreferenceEditor,
            repositories: Repositories,
            placeFinder: PlaceFinder,
            coordinateProvider: CoordinateProvider,
            processKeeper: ProcessKeeper,
            photoStorage: PhotoStorage,
            viewState: EntryViewState,
            entryInfo: EntryInfo,
            swatchExtractor: SwatchExtractor,
            environment: Environment
    ): EntryCoordinator {
        val entries = repositories.entries
        val places = repositories.places
        // This local shadows the constructor property: it is the converted value held by
        // entryInfo, not the NewItemInfoParcelable.
        val newItemInfo = entryInfo.newItemInfo
        val scheduler = injector.reminderScheduler()
        val connectivity = injector.connectivity()
        val uploader = injector.photosUploader()
        val downloader = injector.photosDownloader()
        val composer = EntryEventComposer(permissionHelper, photoStorage, newItemInfo, viewState,repositories, placeFinder, coordinateProvider, processKeeper, environment, swatchExtractor, scheduler, connectivity, uploader, downloader)
        val resultComposer = EntryResultComposer(viewState)
        return EntryCoordinator(entryInfo, repositories, entries, places, permissionHelper, preference, photoStorage, null, swatchExtractor, viewState, composer, resultComposer)
    }

    /**
     * isNewNoneIdEntry reads the module's entryId, so it is true whenever there is no id, even
     * when newItemInfo is null; with this module's entryInfo(), newForToWrite is false, so
     * isNewForToWrite is false too.
     */
    @Provides
    @ActivityScope
    fun viewState(entryInfo: EntryInfo) = EntryViewState(
            mode = if (entryInfo.startWithEditMode) EntryViewState.Mode.EDIT else EntryViewState.Mode.VIEW,
            isNewNoneIdEntry = entryId == null,
            isNewForToWrite = entryInfo.newForToWrite,
            doneEditing = false
    )

    /**
     * This screen always opens in edit mode.
     */
    @Provides
    @ActivityScope
    fun entryInfo() = EntryInfo(
            isNew = newItemInfo != null,
            newItemInfo = newItemInfo?.toNewEntryInfo(),
            entryId = entryId,
            onEditing = true,
            newForToWrite = false
    )
}
