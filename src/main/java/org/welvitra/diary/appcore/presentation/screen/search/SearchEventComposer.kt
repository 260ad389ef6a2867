/*
 * Turns the search screen's UI events into streams of use cases, one stream per event kind, all
 * drawn from the same events Observable. Each mapping reads viewState when its event arrives, so
 * searches use whatever key, item filter, result and limit the state holds at that moment. A
 * SearchKeyUpdateEvent feeds three streams. One always records the key, and the two filtered
 * streams split each update so that only one of them fires: a search, or a clear of the result.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.ToIndicateLoading
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.EntryUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.HasSwatchesRepository
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toItem
import entity.entityData.toMoodAndFeels

/**
 * The constructor dependencies are passed straight into the use cases built below. The composer
 * only reads viewState and never writes it.
 */
class SearchEventComposer(val viewState: SearchViewState,
                          val repositories: Repositories,
                          val swatchExtractor: SwatchExtractor,
                          val photoStorage: PhotoStorage,
                          val reminderScheduler: ReminderScheduler,
                          val photosDownloader: PhotosDownloader) : BaseEventComposer<SearchEvent>() {
    /**
     * The returned list holds one Observable per handled event mapping. Events of any type not
     * listed here produce nothing.
     */
    override fun toActionObservable(events: Observable<SearchEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
            events.ofType(SearchKeyUpdateEvent::class.java).map {
                // The key is recorded for every update, including blank ones, so the state always
                // reflects what was typed.
                JustResult(SearchKeyUpdated(it.key))
            },
            events.ofType(SearchKeyUpdateEvent::class.java).filter { it.key.isNotBlank() || viewState.itemOf != null }.map {
                // Blank keys are skipped here unless an item is chosen. Passing the current result lets the search build on
                // what is already shown.
                EntityUseCase.Search(it.key, viewState.itemOf?.toItem(), repositories, viewState.result)
            },
            events.ofType(LoadFavoritesEvent::class.java).map {
                // Favorites are loaded without regard to the search key or the item filter.
                DetailItemUseCase.LoadFavorites(repositories)
            },
            events.ofType(SearchKeyUpdateEvent::class.java).filter { it.key.isBlank() && viewState.itemOf == null }.map {
                // This filter is the exact negation of the search stream's filter. For example, a
                // blank key with no item clears the result, while a blank key with an item chosen
                // searches instead.
                JustResult(ToClearResult)
            },
            events.ofType(LoadMoreRequestEvent::class.java).distinctUntilChanged { event -> event.currentSize }.map {
                // extend the current limit by one query step of 20
                EntityUseCase.Search(viewState.searchKey, viewState.itemOf?.toItem(), repositories, viewState.result, EntityUseCase.QUERY_LIMIT_STEP + viewState.limit)
            },
            events.ofType(RefreshResultEvent::class.java).map {
                // Repeats the search with the key, item and limit unchanged, so the shown page is
                // reloaded without growing. Load-more, by contrast, ignores repeated requests that
                // carry the same currentSize.
                EntityUseCase.Search(viewState.searchKey, viewState.itemOf?.toItem(), repositories, viewState.result, viewState.limit)
            },
            events.ofType(SetItemOfEvent::class.java).map {
                // Recording the item goes with the search below. That search takes the item from
                // the event rather than from viewState, so it does not wait for this result to
                // reach the state.
                JustResult(ToSetItemOf(it.item))
            },

            events.ofType(SetItemOfEvent::class.java).map {
                // An empty key restricts the results to the chosen item alone.
                EntityUseCase.Search("", it.item.toItem(), repositories, viewState.result)
            },

            events.ofType(ClearItemOfEvent::class.java).map {
                // Clearing the item only updates the state; no new search is issued here.
                JustResult(ToClearItemOf)
            },

            events.ofType(SetColorEvent::class.java).map {
                // Relies on the entries repository implementing HasSwatchesRepository, since the
                // cast throws otherwise.
                CoverUseCase.SetCustomSwatches(it.color, it.id, repositories.entries as HasSwatchesRepository, swatchExtractor)
            },
            events.ofType(EntryDeleteEvent::class.java).flatMapIterable {
                // listOfNotNull drops the null branch, so the loading indicator follows the delete
                // only when the entry has photos.
                listOfNotNull(
                        EntryUseCase.Delete(it.entry, repositories, photoStorage),
                        if (it.entry.photos.isNotEmpty()) JustResult(ToIndicateLoading) else null
                )
            },


            events.ofType(TurnItemToTodoEvent::class.java).map {
                TodoUseCase.NewForNoteItem(it.item, it.dateStart, it.sectionInterval, repositories)
            },
            events.ofType(SetItemStateEvent::class.java).map {
                NoteItemUseCase.SetState(it.item, it.state, repositories)
            },
            events.ofType(DeleteItemEvent::class.java).map {
                NoteItemUseCase.Delete(it.item, repositories)
            },
            events.ofType(DeleteEvent::class.java).flatMapIterable {
                // Unlike entry deletion, deleting a note always emits the loading indicator,
                // whether or not it has photos.
                listOf(
                        NoteUseCase.Delete(it.note.id, repositories, photoStorage),
                        JustResult(ToIndicateLoading)
                )
            },
            events.ofType(ToggleArchiveEvent::class.java).map {
                EntityUseCase.SaveEdited(it.note.applyChangeCopy { archived = !archived }, repositories)
            },
            events.ofType(SetNoteColorEvent::class.java).map {
                // Same swatch use case as for entries, but applied to the notes repository, which
                // must also implement HasSwatchesRepository.
                CoverUseCase.SetCustomSwatches(it.color, it.note.id, repositories.notes as HasSwatchesRepository, swatchExtractor)
            },
            events.ofType(TogglePinnedEvent::class.java).map {
                EntityUseCase.SaveEdited(it.note.applyChangeCopy { pinned = !pinned }, repositories)
            },
            events.ofType(ToggleHideFromMainEvent::class.java).map {
                EntityUseCase.SaveEdited(it.note.applyChangeCopy {
                    loge { "NotesListEventComposer toActionObservable: ${visibility.hiddenFromMain}" }
                    // Any visibility that is not hiddenFromMain becomes HiddenFromMain, and a
                    // hidden one becomes NoRestriction. Pressing the toggle twice therefore resets
                    // a third visibility value to NoRestriction.
                    visibility = if (visibility.hiddenFromMain) Visibility.NoRestriction else Visibility.HiddenFromMain
                }, repositories)
            },

            events.ofType(AddItemToNoteEvent::class.java).map {
                NoteItemUseCase.NewNoteItemFast(it.title, it.note.id, repositories)
            },


            events.ofType(AddCommentEvent::class.java).map {
                // The comment is built with the repositories' encryption and attached by the
                // commentable's id alone.
                CommentUseCase.Save(CommentFactory.newComment(it.text, it.commentable.id, repositories.encryption), repositories, photoStorage)
            },

            events.ofType(SetMoodEvent::class.java).map {
                // A null moodAndFeels stays null after the safe call, and hasMood is passed
                // alongside it.
                MoodUseCase.SetMood(it.moodAndFeels?.toMoodAndFeels(), it.hasMood, repositories)
            },

            events.ofType(SetReminderEvent::class.java).map {
                ReminderUseCase.ForEntity(it.entity, it.time, reminderScheduler, repositories)
            },

            events.ofType(RequestPhotoDownloadEvent::class.java).map {
                // The photo is requested by way of its container, with the thumbnail preferred.
                PhotoUseCase.RequestDownloadPreferThumbnail(it.container, it.photo, photosDownloader)
            },
            events.ofType(DeleteFeelEvent::class.java).map {
                // Only the feel's id reaches the use case.
                MoodUseCase.DeleteFeel(it.feel.id, repositories)
            }
        )
    }
}
