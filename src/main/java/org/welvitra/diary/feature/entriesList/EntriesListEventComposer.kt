/*
 * Turns the entries-list screen's stream of UI events into a list of action streams, one branch
 * per event type picked out with ofType. Most branches wrap their input in a use-case object that
 * carries the repositories, storage or Realm it needs, while JustResult branches hand a result
 * straight back to the view. Several branches read viewState (picking mode, activated entries) at
 * the moment each event arrives, so the same event can lead to different actions depending on the
 * current screen state.
 */
package org.welvitra.diary.feature.entriesList

import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmObject
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.CoverUseCase
import org.welvitra.diary.business.usecase.EntryUseCase
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.business.usecase.todoSection.TodoSectionUseCase
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.photo.PhotosDownloader
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository
import org.welvitra.diary.entity.EntryType
import org.welvitra.diary.utils.extensionFunction.firstPhoto
import org.welvitra.diary.utils.extensionFunction.isDownloadable
import org.welvitra.diary.utils.extensionFunction.modelClass

/**
 * Every dependency is passed into the created actions or, for viewState, only read; none of them
 * is changed inside this class.
 */
class EntriesListEventComposer(
        val viewState: EntriesListViewState,
        val entryRepository: EntryRepository,
        val photoRepository: PhotoRepository,
        val todoSectionRepository: TodoSectionRepository,
        val repositories: Repositories,
        val photoStorage: PhotoStorage,
        val preference: PreferenceInterface,
        val realm: Realm,
        private val photosDownloader: PhotosDownloader
) : BaseEventComposer<EntriesListEvent>() {
    /**
     * Each ofType call filters the same events stream on its own, so QueryEntriesEvent appears in
     * two branches and each query event yields both a query action and a ToUpdateQuerySpec result.
     * LoadAdEvent is dropped while PreferenceImpl.canDisplayAd is false, and BackEvent is dropped
     * outside picking mode. RequestPhotoFileEvent first skips entries that Realm no longer
     * considers valid, before firstPhoto is read, then keeps only photos that pass isDownloadable;
     * the non-null assertion on the photo relies on that filter.
     */
    override fun toActionObservable(events: Observable<EntriesListEvent>): ArrayList<Observable<out Action>> {

        return arrayListOf(
                events.ofType(QueryEntriesEvent::class.java)
                        .map { Com.QueryEntries(it.entriesInfo, realm, entryRepository) },
                events.ofType(QueryEntriesEvent::class.java)
                        .map { JustResult(ToUpdateQuerySpec(it.entriesInfo)) },
                events.ofType(LoadAdEvent::class.java)
                        .filter { PreferenceImpl.canDisplayAd }
                        .map { LoadAdAction() },
                events.ofType(BackEvent::class.java)
                        .filter { viewState.isOnPickingEntriesMode() }
                        .map { JustResult(StopMultipleChoiceMode()) },
                events.ofType(EntryClickEvent::class.java)
                        .compose(entryClickComposer),
                events.ofType(RequestPhotoFileEvent::class.java)
                        .filter { RealmObject.isValid(it.entry) }
                        .map { Triple(it.entry.firstPhoto, it.entry.id, it.position) }
                        .filter { it.first.isDownloadable() }
                        .map { PhotoUseCase.DownloadPhotoFileForItemFromList(it.third, it.first!!.id, photoRepository, photosDownloader) },
                events.ofType(EntryDeleteEvent::class.java)
                        .map { EntryUseCase.Delete(it.id, repositories, photoStorage) },
                events.ofType(MultipleChoiceModeStartEvent::class.java)
                        .map { JustResult(StartMultipleChoiceMode(it.startEntry)) },
                events.ofType(MultipleChoiceModeStopEvent::class.java)
                        .map { JustResult(StopMultipleChoiceMode()) },
                events.ofType(EntryContinueFromThisEvent::class.java)
                        .map { Com.ContinueFromThisEntry(it.id, entryRepository) },
                events.ofType(ActivatedEntriesDeleteEvent::class.java)
                        .map {
                            // activatedEntries is read when the delete event arrives, so the ids
                            // match whatever is activated at that moment; with nothing activated
                            // an empty id list is passed on.
                            val ids = viewState.activatedEntries.map { it.id }
                            EntryUseCase.DeleteMultiple(ids, repositories, photoStorage)
                        },
                events.ofType(ActivatedEntriesAddItemEvent::class.java)
                        .map {
                            val entriesIds = viewState.activatedEntries.map { it.id }
                            // A null item title becomes an empty string here. The repository for
                            // the item's model class is cast to EntriesContainerRepository, so an
                            // item whose class maps to any other kind of repository fails with a
                            // ClassCastException inside the stream.
                            EntryUseCase.AddEntriesToContainer(entriesIds, Item.fromLocalItem(it.item), it.item.title ?: "", repositories.forClass(it.item.modelClass()) as EntriesContainerRepository<*>)
                        },
                events.ofType(AddItemToEntriesEvent::class.java)
                        .map { EntryUseCase.AddEntriesToContainer(it.entries.map { it.id }, Item.fromLocalItem(it.item), it.item.title, repositories.forClass(it.item.modelClass()) as EntriesContainerRepository<*>) },
                events.ofType(ChangeTodoSectionStateToDoneEvent::class.java)
                        .map { TodoSectionUseCase.ChangeConsumedSectionStateToDone(it.sectionId, todoSectionRepository) },
                events.ofType(ChangeTodoSectionStateToDismissedEvent::class.java)
                        .map { TodoSectionUseCase.ChangeConsumedSectionStateToDismissed(it.sectionId, todoSectionRepository) },
                events.ofType(RequestSwatchesForPhotoEvent::class.java)
                        .map { PhotoUseCase.SetSwatchesForOldPhoto(it.photoId, photoRepository, photoStorage) },
                events.ofType(CustomizeColorEvent::class.java)
                        .map { CoverUseCase.SetCustomSwatches(it.color, it.id, entryRepository) }
        )
    }

    // In picking mode a click toggles the entry's activation (leaving the mode when the last one is deactivated);
    // otherwise it opens the entry.
    private val entryClickComposer: (Observable<EntryClickEvent>) -> Observable<Action> = {
        it.publish {
            // publish shares one subscription among the three branches. The picking-mode and
            // activation checks make them exclusive: in picking mode a click on an active entry
            // deactivates it, a click on an inactive Normal entry activates it, and a click on an
            // inactive entry of any other type emits nothing; outside picking mode every click
            // opens the entry by id.
            Observable.merge(
                    it
                            .filter { viewState.isOnPickingEntriesMode() }
                            .filter { entry -> viewState.activatedEntries.contains(entry.entry) }
                            .publish {
                                // The size check sees viewState before DeactivateEntry takes
                                // effect, so a size of 1 means the clicked entry is the last
                                // active one. With A active alone, a click on A emits
                                // DeactivateEntry and StopMultipleChoiceMode; with A and B active,
                                // it emits only DeactivateEntry.
                                Observable.merge(arrayListOf(
                                        it
                                                .map { JustResult(DeactivateEntry(it.entry)) },
                                        it
                                                .filter { viewState.activatedEntries.size == 1 }
                                                .map { JustResult(StopMultipleChoiceMode()) }))
                            },
                    it
                            .filter { viewState.isOnPickingEntriesMode() }
                            .filter { entry -> !viewState.activatedEntries.contains(entry.entry) }
                            .filter { EntryType.fromEntry(it.entry) is EntryType.Normal }
                            .map { JustResult(ActivateEntry(it.entry)) },
                    it
                            .filter { !viewState.isOnPickingEntriesMode() }
                            .map { JustResult(ToOpenEntry(it.entry.id)) })
        }
    }
}
