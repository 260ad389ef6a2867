/*
 * Converts the entry screen's event stream into use cases. toActionObservable splits the events by
 * type with ofType and returns a list of mapped Observables that emit UseCase values or JustResult
 * wrappers; RemovePhotoEvent feeds two of them. Most lambdas read the entry, contents and photos
 * from the shared viewState when the event arrives, not when the streams are built. saveEdited
 * produces the entry copy that both save paths persist. Several branches end with onErrorReturn
 * mappers, so a failure in that branch emits one replacement item and then that branch completes.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.DoNothingUseCase
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.EntryUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TemplateUseCase
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.CoordinateProvider
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.entry.title
import org.welvitra.diary.appcore.entity.support.entry.toEntryText
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

/**
 * The constructor gathers the services and repositories that each use case below is built from.
 * viewState is read inside the lambdas, so every result reflects the state that holds at that
 * moment.
 */
class EntryEventComposer(
        val permissionHelper: PermissionHelper,
        val photoStorage: PhotoStorage,
        val newItemInfo: NewItemInfo?,
        val viewState: EntryViewState,
        val repositories: Repositories,
        val placeFinder: PlaceFinder,
        val coordinateProvider: CoordinateProvider,
        val processKeeper: ProcessKeeper,
        val environment: Environment,
        val swatchExtractor: SwatchExtractor,
        val reminderScheduler: ReminderScheduler,
        val connectivity: Connectivity,
        val photosUploader: PhotosUploader,
        val photosDownloader: PhotosDownloader
):BaseEventComposer<EntryEvent>() {
    /**
     * Copies viewState.entry with applyChangeCopy, derives the title and text from the current
     * contents, and wraps the copy in SaveEdited. Because the copy is built at call time,
     * SaveEvent and SaveAndFinishEditingEvent each save the contents as they stand when the event
     * fires.
     */
    private fun saveEdited(): EntityUseCase.SaveEdited<Entry> {
        val entry = viewState.entry.applyChangeCopy {
            title = viewState.contents.title()
            text = viewState.contents.toEntryText()
        }
        return EntityUseCase.SaveEdited(entry, repositories)
    }

    override fun toActionObservable(events: Observable<EntryEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                //change contentText
                events.ofType<ContentTextFieldChangedEvent>()
                        .map(ContentTextResultMapper.INSTANCE),
                events.ofType<CheckAndDownloadMissingPhotosEvent>()
                        .map {
                            // The entry is cast to HasPhoto because the check-and-download use
                            // case works on photo-bearing entities; the entry is the one the event
                            // carries, not viewState.entry.
                            PhotoUseCase.CheckAndDownloadIfMissing(it.entry as HasPhoto, repositories, photoStorage, photosDownloader)
                        },

                //save and close
                events.ofType<SaveAndFinishEditingEvent>()
                        .filter { viewState.isOnEditMode() }
                        .flatMapIterable {
                            // This runs only in edit mode. An empty entry yields DoneEntryEmpty
                            // and then a Delete of the entry. Otherwise the items are
                            // saveEdited(), then ToViewMode, then NotifyNewEntryDone for a new
                            // entry or DoNothingUseCase for an existing one. flatMapIterable emits
                            // them one by one in that list order.
                            if (viewState.isEmpty()) listOf(JustResult(DoneEntryEmpty()), EntryUseCase.Delete(viewState.entry, repositories, photoStorage))
                            else listOf(
                                    saveEdited(),
                                    JustResult(ToViewMode),
                                    if (viewState.isNewEntry) JustResult(NotifyNewEntryDone) else DoNothingUseCase)
                        },

                //save when change
                events.ofType<SaveEvent>()
                        .map { saveEdited() },

                //remove photo
                events.ofType<RemovePhotoEvent>()
                        .map {
                            // Deletes the removed photo from the current entry. The next branch
                            // also reacts to RemovePhotoEvent: when the removed photo's id equals
                            // the entry's first photo and more than one photo exists, it loads the
                            // photo at index 1 as the new displayable file. For example, photos
                            // [a, b, c] with a removed gives GetDisplayableFile(b), while [a]
                            // alone gives nothing. Errors in that branch become DoNothingUseCase.
                            PhotoUseCase.Delete(it.photo, viewState.entry as HasPhoto, photoStorage, repositories)
                        },
                //display new thumbnail when first photo delete
                events.ofType<RemovePhotoEvent>()
                        .filter { it.photo.id == viewState.entry.photos.firstOrNull() }
                        .filter { viewState.entry.photos.size > 1 }
                        .map { viewState.entry.photos[1] }
                        .map<UseCase> { photo -> PhotoUseCase.GetDisplayableFile(photo, repositories, photoStorage, environment.canDisplayWebp) }
                        .onErrorReturn(RemovePhotoErrorToDoNothing.INSTANCE),

                //to edit mode
                events.ofType<ToEditModeEvent>()
                        .map(ToEditModeResultMapper.INSTANCE),

                //take photo
                events.ofType<TakePhotoEvent>()
                        .map(TakePhotoResultMapper.INSTANCE),

                //on photo taken
                events.ofType<TakePhotoTakenEvent>()
                        .map<UseCase> {
                            // The taken photo is placed after the last photo of the top content
                            // block from getContentTop. When that block has no photos,
                            // previousItem is null and no predecessor is passed.
                            val previousItem = viewState.getContentTop().photos.lastOrNull()
                            // There is exactly one photo and a null groupId, unlike
                            // AddPhotosEvent. Any error in this branch is replaced by
                            // DoNothingUseCase through TakePhotoErrorToDoNothing.
                            PhotoUseCase.NewPhotos( listOf(it.photo), null, previousItem?.photo, repositories, viewState.entry as org.welvitra.diary.core.entity.HasPhoto, connectivity, photoStorage, swatchExtractor, photosUploader, processKeeper)
                        }
                        .onErrorReturn(TakePhotoErrorToDoNothing.INSTANCE),

                //set Date created
                events.ofType<SetDateCreatedEvent>()
                        .map(SetDateCreatedResultMapper.INSTANCE),

                //delete entry event
                events.ofType<DeleteEntryEvent>()
                        .map {
                            // Deletes the current entry whether or not the screen is in edit mode,
                            // unlike the empty-entry deletion in the save-and-finish branch.
                            EntryUseCase.Delete(viewState.entry, repositories, photoStorage)
                        },

                //add photos event
                events.ofType<AddPhotosEvent>()
                        .doOnNext(AddPhotosLogger.INSTANCE)
                        .flatMap {
                            // listOfNotNull receives two non-null values here, so it always yields
                            // two items. The first is NewPhotos, positioned after
                            // getLastPhoto(groupId) of the event's group. The second is a
                            // JustResult carrying the same photos as NewAddedPhotoData.
                            val newItems: List<UseCase> = listOfNotNull(
                                    PhotoUseCase.NewPhotos(
                                            it.photos,
                                            it.groupId,
                                            viewState.getLastPhoto(it.groupId),
                                            repositories,
                                            viewState.entry as HasPhoto,
                                            connectivity,
                                            photoStorage,
                                            swatchExtractor,
                                            photosUploader,
                                            processKeeper),
                                    JustResult(NewAddedPhotoData(it.photos)))
                            // flatMap merges each event's two items into the branch. An error from
                            // building or emitting them is turned by AddPhotosErrorToResult into a
                            // single ErrorResult, after which this branch completes.
                            newItems.toIterableObservable()
                        }
                        .onErrorReturn(AddPhotosErrorToResult.INSTANCE),

                //add photos to text contents
                events.ofType<AddPhotosToTextContentsEvent>()
                        .map<UseCase> {
                            // Inserts the event's photos into its target at its position within
                            // the current viewState.contents. A failure becomes an ErrorResult
                            // through AddPhotosToTextErrorToResult.
                            EntryUseCase.AddPhotosToTextContent(viewState.entry, it.target, it.position, viewState.contents, it.photos, repositories, photosUploader, photoStorage, swatchExtractor, connectivity)
                        }
                        .onErrorReturn(AddPhotosToTextErrorToResult.INSTANCE),

                //end bounding photos, to get timeAndPlace suggestion
                events.ofType<AddPhotosStopEvent>()
                        .map {
                            // The suggestion uses viewState.addedPhotos as held when the stop
                            // event arrives. The following branch instead uses the photos carried
                            // by its own event.
                            EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos(viewState.addedPhotos, placeFinder)
                        },

                //get time and place suggestion after add photos to assets
                events.ofType<GetTimeAndPlaceSuggestFromPhotosEvent>()
                        .map { EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos(it.photos, placeFinder) },

                //load entry contents
                events.ofType<LoadEntryContents>()
                        .map { EntryUseCase.LoadEntryContents(viewState.entryId, viewState.contents, repositories, photoStorage, swatchExtractor) },

                //find place
                events.ofType<FindAndAddPlaceRequestEvent>()
                        .map { EntryUseCase.FindAndAddPlace(viewState.entry, placeFinder, coordinateProvider, repositories, DI.schedulers.ios) },
                //add place
                events.ofType<AddPlaceEvent>()
                        .map { EntryUseCase.SetPlaceAndLatLgnFromPlaceInfo(viewState.entry, it.placeInfo, repositories) },
                //start picking place
                events.ofType<StartPickingPlaceEvent>()
                        .flatMap {
                            // Requests location permission for each event. PermissionSuccessFilter
                            // drops denied results, a granted one becomes StartPickingPlace, and
                            // toObservable turns the request's result into an Observable so
                            // flatMap can merge it.
                            permissionHelper.requestLocation()
                                .filter(PermissionSuccessFilter.INSTANCE)
                                .map(PermissionToStartPickingResult.INSTANCE)
                                .toObservable()
                        },
                //apply template
                events.ofType<ApplyTemplateEvent>()
                        .map { TemplateUseCase.ApplyToEntry(it.template, viewState.entry, repositories) },
                //set detail items event
                events.ofType<SetDetailItemsEvent<DetailItem>>()
                        .map(SetDetailItemsResultMapper.INSTANCE),

                //add comment
                events.ofType<AddCommentEvent>()
                        .map {
                            // The comment is built with repositories.encryption and attached to the entry's id.
                            val comment = CommentFactory.newComment(it.text, viewState.entry.id, repositories.encryption)
                            CommentUseCase.Save(comment, repositories, photoStorage)
                        },
                //set mood
                events.ofType<SetMoodEvent>()
                    .map(SetMoodResultMapper.INSTANCE),
                //set reminder event
                events.ofType<SetReminderEvent>()
                        .map {
                            // The entry is cast to Entity so the reminder use case can schedule
                            // the event's time for it.
                            ReminderUseCase.ForEntity(viewState.entry as Entity, it.time, reminderScheduler, repositories)
                        }

        )
    }
}
