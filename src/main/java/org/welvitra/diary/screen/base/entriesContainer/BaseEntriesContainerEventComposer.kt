/*
 * Turns a stream of entries-container screen events into a list of action streams, one per event
 * kind, each mapping its event to a use case or a plain result. Most handlers read the container
 * or its id from the shared view state when the event arrives, so that state must be filled before
 * edit, favorite, delete, title or cover events fire. Subclasses extend the list by overriding
 * compose, which toActionObservable calls.
 */
package org.welvitra.diary.screen.base.entriesContainer

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.base.architecture.EmptyResult
import org.welvitra.diary.base.architecture.ToDisplayProgress
import org.welvitra.diary.base.architecture.ToFinishView
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.base.architecture.DoNothingUseCase
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.CoverUseCase
import org.welvitra.diary.business.usecase.EntriesContainerUseCase
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.data.repository.HasCoverRepository
import org.welvitra.diary.data.repository.HasDescriptionRepository
import org.welvitra.diary.data.repository.HasSwatchesRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesList.QueryEntriesSuccess
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.base.HasCover
import org.welvitra.diary.screen.base.HasSwatches
import org.welvitra.diary.utils.extensionFunction.isRealmValid

/**
 * For the title-and-description, cover and swatch events, repository is cast to a narrower
 * interface, so it must implement that interface or the cast throws; clazz tells favoriting and
 * cover use cases the concrete container type.
 */
abstract class BaseEntriesContainerEventComposer<T : EntriesContainer>(val info: EntriesContainerInfo<*>,
                                                                 val viewState: BaseEntriesContainerViewState,
                                                                 val repository: EntriesContainerRepository<T>,
                                                                 val repositories: Repositories,
                                                                 val photoStorage: PhotoStorage,
                                                                 val clazz: Class<out EntriesContainer>) : BaseEventComposer<BaseEntriesContainerEvent>() {
    override fun toActionObservable(events: Observable<BaseEntriesContainerEvent>): ArrayList<Observable<out Action>> {
        return compose(events)
    }

    open fun compose(event: Observable<BaseEntriesContainerEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                event.ofType(StartEditingRequestEvent::class.java).map { JustResult(ToStartEditing) },

                event.ofType(FinishEditingEvent::class.java).filter {
                    // The screen closes only when the info asks to return when done; otherwise
                    // this event produces nothing.
                    info.shouldReturnWhenDone()
                }.map {
                    JustResult(ToFinishView)
                },

                event.ofType(GotEntriesContainerDataEvent::class.java).filter {
                    // New containers are not synced; existing ones sync by the id carried in the
                    // event, not the view state.
                    !info.isNew
                }.map {
                    Sync(it.entriesContainer.id, repository)
                },

                event.ofType(GotEntriesContainerDataEvent::class.java).filter {
                    it.entriesContainer is HasCover
                }.map {
                    (it.entriesContainer as HasCover).photosLocal.firstOrNull()?.let {
                        // This second subscription to the same data event only loads the cover:
                        // the first local photo, if any, is resolved to a displayable file, else
                        // an empty result is emitted.
                        PhotoUseCase.GetDisplayableFile(it.id, repositories.photos, photoStorage)
                    } ?: JustResult(EmptyResult)
                },

                event.ofType(EntriesContainerChangedEvent::class.java).map {
                    JustResult(ToRenderView())
                },

                event.ofType(FavoriteToggleEvent::class.java).filter { isRealmValid(viewState.entriesContainer as BaseModel) }.map {
                    // Reads the current flag: a container that is not yet a favorite is favorited,
                    // and one that already is gets unfavorited; the filter above drops events for
                    // an invalid Realm object.
                    if (!viewState.entriesContainer.isFavorite) Com.FavoriteEntriesContainer(viewState.entriesContainer.id, clazz, repository)
                    else EntriesContainerUseCase.UnFavorite(viewState.entriesContainer.id, repository)
                },

                event.ofType(DeleteEvent::class.java).map {
                    // For a Realm object that is no longer valid, no delete is issued and the
                    // screen simply finishes.
                    if (isRealmValid(viewState.entriesContainer as BaseModel))
                        Com.DeleteEntriesContainer(viewState.entriesContainer.id, repository as Repository<*>)
                    else JustResult(ToFinishView)
                },

                event.ofType(QueryEntriesListSuccessEvent::class.java).map {
                    JustResult(QueryEntriesSuccess(it.entries))
                },

                event.ofType(SetTitleRequestEvent::class.java).map {
                    // Uses only the view state's id, so it needs no valid Realm object.
                    Com.SetEntriesContainerTitle(viewState.id, it.newTitle, repository)
                },

                event.ofType(SetTitleAndDescriptionEvent::class.java).map {
                    Com.SetTitleAndDescription(viewState.id, it.title, it.description, repository as HasDescriptionRepository<*>)
                },

                event.ofType(SetCoverEvent::class.java).flatMapIterable {
                    try {
                        // Each cover event expands to two items in order: progress display, then
                        // the cover use case built from the photo's uri and input stream.
                        listOf<UseCase>(JustResult(ToDisplayProgress), CoverUseCase.SetCover(viewState.id, clazz as Class<out HasCover>, repository as HasCoverRepository<out HasCover>, repositories.photos, PhotoInfo.UriPhoto(it.photo.uri, it.photo.inputStream), photoStorage))
                    } catch (e: Exception) {
                        // An exception while building the list, including a failed cast, yields
                        // one do-nothing item instead.
                        listOf<UseCase>(DoNothingUseCase)
                    }
                }.onErrorReturn {
                    // An error in the stream itself is replaced by one do-nothing item, after
                    // which this stream completes.
                    DoNothingUseCase
                },

                event.ofType(RemoveCoverEvent::class.java).map {
                    CoverUseCase.RemoveCover(viewState.id, repository as HasCoverRepository<out HasCover>, repositories.photos, photoStorage)
                },

                event.ofType(SetCustomColorEvent::class.java).map {
                    // The chosen color is stored as custom swatches on the container with the view
                    // state's id.
                    CoverUseCase.SetCustomSwatches(it.color, viewState.id, repository as HasSwatchesRepository<HasSwatches>)
                }
        )
    }
}
