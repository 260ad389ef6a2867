/*
 * Dagger module that builds the entry screen's objects from its constructor arguments. EntryInfo
 * comes from those arguments, EntryViewState is derived from EntryInfo, and both feed into the
 * EntryCoordinator. The coordinator also takes components injected by the graph plus services read
 * from the user-scope injector. Each @ActivityScope provider gives one shared instance per
 * component, so the coordinator and both composers see the same view state.
 */
package org.welvitra.diary.screen.entriesCollection.entry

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
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.EntryEventComposer
import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo
import org.welvitra.diary.appcore.presentation.screen.entry.EntryResultComposer
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState
import org.welvitra.diary.business.NewItemInfoParcelable
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

/**
 * A null entryId marks a new entry, as viewState passes entryId == null.
 */
@Module
class EntryModule(val injector: UserScopeInjector,
                  internal var entryId: String?,
                  internal var newItemInfo: NewItemInfoParcelable?,
                  val onEditing: Boolean,
                  val newForToWrite: Boolean
                  ) {

    @ActivityScope
    @Provides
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
            environment: Environment,
            commentsListCoordinator: CommentsListCoordinator
    ): EntryCoordinator {
        val entries = repositories.entries
        val places = repositories.places
        // This local shadows the module's newItemInfo field; it holds the result of
        // toNewEntryInfo() taken from EntryInfo.
        val newItemInfo = entryInfo.newItemInfo
        // These four services come from the user-scope injector instead of provider parameters.
        val scheduler = injector.reminderScheduler()
        val connectivity = injector.connectivity()
        val uploader = injector.photosUploader()
        val downloader = injector.photosDownloader()
        // The event composer, the result composer and the coordinator all get the same
        // activity-scoped viewState.
        val eventComposer = EntryEventComposer(permissionHelper, photoStorage, newItemInfo, viewState, repositories, placeFinder, coordinateProvider, processKeeper, environment, swatchExtractor, scheduler, connectivity, uploader, downloader)
        val resultComposer = EntryResultComposer(viewState)
        return EntryCoordinator(entryInfo, repositories, entries, places, permissionHelper, preference, photoStorage, commentsListCoordinator, swatchExtractor, viewState, eventComposer, resultComposer)
    }

    @ActivityScope
    @Provides
    internal fun viewState(entryInfo: EntryInfo): EntryViewState {
        // The mode is EDIT only when startWithEditMode is set; the third argument is true exactly
        // when no entryId was given.
        return EntryViewState(if (entryInfo.startWithEditMode) EntryViewState.Mode.EDIT else EntryViewState.Mode.VIEW, false, entryId == null, newForToWrite)
    }

    @ActivityScope
    @Provides
    internal fun entryInfo(): EntryInfo {
        // The first argument is true exactly when a newItemInfo was supplied; the second is its
        // converted form, or null.
        return EntryInfo(newItemInfo != null, newItemInfo?.toNewEntryInfo(), entryId, onEditing, newForToWrite)
    }
}
