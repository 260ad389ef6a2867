/*
 * Dagger module for the entries collection screen, built from the view controller and the
 * EntriesCollectionInfo that opened it. It derives a view state from that info and builds the
 * coordinator around the same view state instance, which the event and result composers also
 * share.
 */
package org.welvitra.diary.screen.entriesCollection

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionEventComposer
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionInfo
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionResultComposer
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionViewState
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class EntriesCollectionModule(internal var view: EntriesCollectionViewController, val info: EntriesCollectionInfo) {

    /**
     * Because viewState() is also activity-scoped, the coordinator and both composers receive one
     * shared instance within a component.
     */
    @Provides @ActivityScope
    internal fun presenter(repositories: Repositories, viewState: EntriesCollectionViewState): EntriesCollectionCoordinator =
        EntriesCollectionCoordinator(
                info, repositories.entries,
                viewState,
                EntriesCollectionEventComposer(viewState, repositories),
                EntriesCollectionResultComposer(viewState)
        )
        

    @Provides @ActivityScope
    fun viewState(): EntriesCollectionViewState {
        // This when has no else branch, so a new EntriesCollectionInfo subtype will not compile
        // until it is given a mode here.
        val mode: EntriesCollectionViewState.Mode = when (info) {
            is EntriesCollectionInfo.New -> EntriesCollectionViewState.Mode.NewEntry
            is EntriesCollectionInfo.View -> EntriesCollectionViewState.Mode.ViewEntries
            is EntriesCollectionInfo.Edit -> EntriesCollectionViewState.Mode.EditEntry(true)
        }

        val startId = (info as? EntriesCollectionInfo.View)?.startId
        val entriesInfo = (info as? EntriesCollectionInfo.View)?.entriesInfo
        // The right side still reads the module's info property. From here on, info means this
        // local newItemInfo, which is null unless the screen opened as New.
        val info = (info as? EntriesCollectionInfo.New)?.newItemInfo
        return EntriesCollectionViewState(mode, info, entriesInfo, startEntryId = startId)
    }
}
