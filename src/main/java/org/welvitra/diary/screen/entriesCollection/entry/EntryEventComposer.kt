/*
 * Turns the entry screen's UI events into actions: each stream picks one event type out of the
 * shared events observable and maps it to a use case or to a JustResult that carries a view-state
 * change. The view state is read at the moment each event arrives, so the entry id, fields, mode
 * and photos come from the current state rather than from construction time. Some event types feed
 * more than one stream, so one event can yield several actions. Photo-adding streams catch their
 * own errors per event, which keeps later events flowing.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import io.reactivex.Observable
import io.realm.Realm
import org.welvitra.diary.MyApplication
import org.welvitra.diary.android.Connectivity
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.business.placeFinder.PlaceFinder
import org.welvitra.diary.business.usecase.EntryUseCase
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.business.usecase.TemplateUseCase
import org.welvitra.diary.data.CannotAccessFileException
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.place.CoordinateProvider
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.PhotosContainerRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.LoadPhotoSpec
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.utils.extensionFunction.getInputStream
import org.welvitra.diary.utils.extensionFunction.toItem
import org.welvitra.diary.utils.extensionFunction.toIterableObservable

/**
 * Holds the repositories, helpers and view state that the mapping lambdas read when events arrive.
 */
class EntryEventComposer(val isNewEntry: Boolean,
                         val permissionHelper: PermissionHelper,
                         val photoStorage: PhotoStorage,
                         val newEntryInfo: NewEntryInfo?,
                         val viewState: EntryViewState,
                         val repository: EntryRepository,
                         val repositories: Repositories,
                         val photoRepository: PhotoRepository,
                         val placeRepository: PlaceRepository,
                         val placeFinder: PlaceFinder,
                         val coordinateProvider: CoordinateProvider,
                         val realm: Realm,
                         val processKeeper: ProcessKeeper,
                         val connectivity: Connectivity) : BaseEventComposer<EntryEvent>() {
    /**
     * Returns one observable per rule, each subscribing to the same events source through ofType.
     */
    override fun toActionObservable(events: Observable<EntryEvent>): ArrayList<Observable<out Action>> {

        // A local function, so the title and text are read with toString each time an action is
        // built, not once when toActionObservable runs.
        fun createSaveTitleAndTextAction() = EntryUseCase.SaveTitleAndText(viewState.entryId, viewState.titleField.toString(), viewState.textField.toString(), repository)


        // SaveAndFinishEditingEvent and RemovePhotoEvent each have two streams. The second
        // SaveAndFinishEditingEvent stream adds NotifyNewEntryDone only for a non-empty new entry
        // in edit mode. The second RemovePhotoEvent stream reloads photosLocal[1] when the removed
        // photo is first and more than one exists: with photos [a, b, c], removing a loads b,
        // removing b loads nothing extra, and with only [a] nothing is loaded. TakePhotoTakenEvent
        // opens its input stream inside fromCallable within flatMap, so a failure becomes an
        // ErrorResult for that event alone.
        return arrayListOf(
                events.ofType(TitleFieldChangedEvent::class.java).map { JustResult(ToUpdateTitleField(it.title)) },
                events.ofType(TextFieldChangedEvent::class.java).map { JustResult(ToUpdateTextField(it.text)) },
                events.ofType(UpdateLatLgnEvent::class.java).map { it.latlgn }
                        .map { SaveLatLgnAction(viewState.entryId, it) },
                events.ofType(LoadPhotoEvent::class.java).map { Com.LoadPhoto(LoadPhotoSpec.fromPhoto(it.photo), photoStorage) },
                //exit editing
                events.ofType(SaveAndFinishEditingEvent::class.java)
                        .filter { viewState.isOnEditMode() }
                        .flatMapIterable {
                            // Events outside edit mode are dropped by the filter above. An empty
                            // entry emits DoneEntryEmpty and then is deleted. A non-empty entry
                            // has its title and text saved and the screen switched to view mode,
                            // in that order.
                            if (viewState.isEmpty()) listOf(JustResult(DoneEntryEmpty()), EntryUseCase.Delete(viewState.entryId, repositories, photoStorage))
                            else listOf(createSaveTitleAndTextAction(), JustResult(ToViewMode))
                        },
                events.ofType(SaveEvent::class.java).map { createSaveTitleAndTextAction() },
                events.ofType(SaveAndFinishEditingEvent::class.java).filter { viewState.isNewEntry && viewState.isOnEditMode() && !viewState.isEmpty() }.map { JustResult(NotifyNewEntryDone) },
                events.ofType(RemovePhotoEvent::class.java).map { PhotoUseCase.Delete(it.photoId, photoStorage, photoRepository) },
                events.ofType(RemovePhotoEvent::class.java).filter { it.photoId == viewState.entry.photosLocal.firstOrNull()?.id }
                        .filter { viewState.entry.photosLocal.size > 1 }
                        .map { viewState.entry.photosLocal[1] }.map { Com.LoadPhoto(LoadPhotoSpec.fromPhoto(it), photoStorage) },
                events.ofType(ToEditModeEvent::class.java).map { JustResult(ToEditMode) },
                events.ofType(AddItemEvent::class.java).map { EntryUseCase.AddToContainer(viewState.entryId, Item(it.clazz, it.itemId), repositories.forClass(it.clazz) as EntriesContainerRepository<*>) },
                events.ofType(RemoveItemEvent::class.java).map { EntryUseCase.RemoveFromContainer(viewState.entryId, Item(it.clazz, it.itemId), repository, repositories.forClass(it.clazz) as EntriesContainerRepository<*>) },
                events.ofType(TakePhotoEvent::class.java).map { JustResult(ToTakePhoto()) },
                events.ofType(TakePhotoTakenEvent::class.java).flatMap { event -> Observable.fromCallable<Action> { PhotoUseCase.AddPhotosToContainer(listOf(PhotoInfo.UriPhoto(event.uri, event.uri.getInputStream(MyApplication.getContext()))),
                        photoRepository, repository as PhotosContainerRepository<*>, viewState.entry.toItem(), processKeeper, connectivity, photoStorage) }
                        .onErrorReturn { JustResult(ErrorResult(it)) } },
                events.ofType(SetDateCreatedEvent::class.java).map { SetDateCreatedAction(viewState.entry.id, it.date) },
                events.ofType(DeleteEntryEvent::class.java).map {
                    // Records the entry id in the crash log before the delete action is emitted.
                    CrashReporter.log("delete entry " + viewState.entryId)
                    // The same Delete use case that removes an empty entry when editing ends,
                    // given all repositories and the photo storage.
                    EntryUseCase.Delete(viewState.entryId, repositories, photoStorage)
                },
                events.ofType(UpdateTitleEvent::class.java).filter { viewState.isOnEditMode() }
                        .map { SaveTitleAction(it.title, viewState.entryId) },
                events.ofType(UpdateTextEvent::class.java).filter { viewState.isOnEditMode() }
                        .map { SaveTextAction(it.text, viewState.entryId) },
                events.ofType(AddPhotosEvent::class.java).flatMap { Observable.just(it).map {
                    // Each event is wrapped in its own Observable.just, so the throw below ends
                    // only that inner stream and not the outer events stream.
                    try {
                        // Builds one UriPhoto per picked photo. If any stream cannot be read, the
                        // whole batch fails and no photos from this event are added.
                        it.photos.map { PhotoInfo.UriPhoto(it.uri, it.inputStream) }
                    } catch (e: Exception) {
                        // The log names only the first photo's uri, whichever photo actually
                        // failed.
                        CrashReporter.log("Error when open inputStream ${it.photos.firstOrNull()?.uri} exception: $e")
                        // The exception is reported and then rethrown wrapped, so it still reaches
                        // the error handling below.
                        CrashReporter.logException(e)
                        // onErrorReturn below turns this exception into one ErrorResult for this
                        // event only, so later AddPhotosEvent events are still mapped.
                        throw CannotAccessFileException("uri = ${it.photos.firstOrNull()?.uri ?: null} with exception: $e")
                    }
                }.flatMap { photos ->
                    listOf<Action>(PhotoUseCase.AddPhotosToContainer(photos, photoRepository, repository as PhotosContainerRepository<*>, viewState.entry.toItem(), processKeeper, connectivity, photoStorage),
                            JustResult(NewAddedPhotoData(photos)))
                            .toIterableObservable()
                }.onErrorReturn { JustResult(ErrorResult(it)) } },
                events.ofType(AddPhotosStopEvent::class.java).map {
                    // Uses viewState.addedPhotos as it stands when the stop event arrives,
                    // together with the place finder, to suggest a time and place.
                    EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos(viewState.addedPhotos, placeFinder)
                },
                events.ofType(EntryChangedEvent::class.java).map { JustResult(ToRenderEntry()) },
                events.ofType(FindAndAddPlaceRequestEvent::class.java).map {
                    // Gives the use case the current entry id, the place finder and the coordinate
                    // provider, so it can look up a place and attach it to this entry.
                    EntryUseCase.FindAndAddPlace(viewState.entryId, placeFinder, coordinateProvider, repositories)
                },
                events.ofType(AddPlaceEvent::class.java).map {
                    // Uses the place info carried by the event, together with the current entry
                    // id, to set both the place and the coordinates of the entry.
                    EntryUseCase.SetPlaceAndLatLgnFromPlaceInfo(viewState.entryId, it.placeInfo, repositories)
                },
                events.ofType(StartPickingPlaceEvent::class.java).map {
                    // Permission is checked on each event. With location permission, picking
                    // starts at once. Without it, the HandlePermissionForPlacePicker action is
                    // emitted instead.
                    if (permissionHelper.hasLocationPermission()) JustResult(StartPickingPlace)
                    else HandlePermissionForPlacePicker(permissionHelper)
                },
                events.ofType(ApplyTemplateEvent::class.java).map { TemplateUseCase.ApplyToEntry(it.templateId, viewState.entryId, repositories) },
                events.ofType(MakeTemplateEvent::class.java).map { TemplateUseCase.NewFromExistingEntry(viewState.entryId, repositories) }


        )
    }
}
