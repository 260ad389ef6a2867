/*
 * Builds the entry screen's object graph from constructor arguments and user-scope services.
 * EntryInfo is made first from the ids and flags, EntryViewState is derived from it, and the
 * presenter provider wires both into the event composer, the result composer and the
 * EntryCoordinator. Because each provider is screen-scoped, every consumer in one component gets
 * the same EntryInfo and EntryViewState.
 */
package app.ixbetro.ixbetro.screen.entry

import app.ixbetro.ixbetro.component.NewItemInfoParcelable
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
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

/**
 * Delegating UserScopeInjector to injector lets this module call user-scope accessors directly;
 * entryId and newItemInfo are read when the scoped providers first run.
 */
@Module
class EntryModule(
    val injector: UserScopeInjector,
    internal var entryId: String?,
    internal var newItemInfo: NewItemInfoParcelable?,
    val onEditing: Boolean,
    val newForToWrite: Boolean
): UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun entryInfo(): EntryInfo {

        // isNew is true exactly when newItemInfo is non-null, whatever entryId holds.
        return EntryInfo(
                isNew = newItemInfo != null,
                newItemInfo = newItemInfo?.toNewEntryInfo(),
                entryId = this@EntryModule.entryId,
                onEditing = onEditing,
                newForToWrite = newForToWrite
        )
    }

    /**
     * For example, entryId null with a newItemInfo gives isNewNoneIdEntry true, while entryId "42"
     * with no newItemInfo gives false; the mode is EDIT only when entryInfo.startWithEditMode is
     * true.
     */
    @ScreenScope
    @Provides
    fun viewState(entryInfo: EntryInfo): EntryViewState {
        // Only the mode and the new-item flags are set here; everything else keeps its default
        return EntryViewState(
                mode = if (entryInfo.startWithEditMode) EntryViewState.Mode.EDIT else EntryViewState.Mode.VIEW,
                isNewNoneIdEntry = this@EntryModule.entryId == null,
                isNewForToWrite = this@EntryModule.newForToWrite
        )
    }

    /**
     * The single scoped EntryViewState is shared by the event composer, the result composer and
     * the coordinator, so changes made by one are seen by the others.
     */
    @ScreenScope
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

        val permHelper = permissionHelper
        val pref = preference
        // Entries and places repositories are passed separately in addition to the whole
        // Repositories object.
        val repo = repositories.entries
        val places = repositories.places
        val photostore = photoStorage
        // The resource storage is not a provider parameter; it comes from a direct call inside
        // this module.
        val resourceStore = newItemResourceStorage()
        val info = entryInfo
        val swatch = swatchExtractor
        val pKeeper = processKeeper
        val location = coordinateProvider
        val state = viewState
        val newEntryModuleNewItemInfoManager = info.newItemInfo
        val env = environment

        // These services come straight from the user-scope injector rather than through provider
        // parameters.
        val scheduler = injector.reminderScheduler()
        val connectivity = injector.connectivity()
        val uploader = injector.photosUploader()
        val downloader = injector.photosDownloader()
        val preferenceEditor = injector.preferenceEditor()
        // The event composer gets the PreferenceEditor taken from the injector, while the
        // coordinator gets the one passed in as preference.
        val event = EntryEventComposer(permHelper, photostore, newEntryModuleNewItemInfoManager, state,
                repositories, placeFinder, location, pKeeper, env, swatch, scheduler, connectivity, uploader, downloader, preferenceEditor)
        val result = EntryResultComposer(state)
        // Argument order must match the EntryCoordinator constructor, since several arguments
        // share the same types.
        return EntryCoordinator(
                info,
                repositories,
                repo,
                places,
                permHelper,
                pref,
                photostore,
                commentsListCoordinator,
                resourceStore,
                swatch,
                viewState,
                event,
                result
                )
    }

}
