/*
 * Turns each note-screen event into either a use case or a ready JustResult, reading the current
 * note, text fields and photo state from the shared NoteViewState. toActionObservable filters the
 * single incoming event stream once per event class with ofType and maps every match to an action,
 * returning all these streams as one list. Events that only change what the screen shows (mode
 * switches, field updates, data refresh, detail items) become JustResult wrappers. The rest build
 * use cases from the injected repositories, storage and services. Every viewState value is read
 * when its event arrives, not when the stream is set up.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import io.reactivex.Observable

import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.HasSwatchesRepository
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.PlaceContainer
import org.welvitra.diary.appcore.extensionFunction.applyChange
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy

/**
 * Holds the dependencies handed to each use case; viewState is only read here, never assigned.
 */
class NoteEventComposer (
        val viewState: NoteViewState,
        val repositories: Repositories,
        val processKeeper: ProcessKeeper,
        val connectivity: Connectivity,
        val photoStorage: PhotoStorage,
        val environment: Environment,
        val swatchExtractor: SwatchExtractor,
        val reminderScheduler: ReminderScheduler,
        val photosUploader: PhotosUploader,
        val photosDownloader: PhotosDownloader

) : BaseEventComposer<NoteEvent>() {
    /**
     * An event whose class matches none of the ofType filters below produces no action at all.
     */
    override fun toActionObservable(events: Observable<NoteEvent>): ArrayList<Observable<out UseCase>> = arrayListOf(
            events.ofType(SaveEvent::class.java).map {
                NoteUseCase.Save(
                        entity = viewState.note.applyChange {
                            // Title and text are taken from the field objects with toString at
                            // save time, so the saved note holds whatever the fields contain when
                            // SaveEvent fires.
                            title = viewState.titleField.toString()
                            text = viewState.textField.toString()
                        },
                        repositories = repositories,
                        photoStorage = photoStorage

                )
            },
            events.ofType(SwitchToViewModeEvent::class.java).map {
                JustResult(ToSwitchToViewMode)
            },
            events.ofType(SetWithCheckboxesEvent::class.java).map {
                // While editing, only a result carrying the flag is emitted and nothing is written
                // here; outside editing, SaveEdited writes a changed copy of the note through the
                // repositories straight away.
                if (viewState.onEditing)
                    JustResult(ToSetWithCheckboxes(it.withCheckboxes))
                else
                    EntityUseCase.SaveEdited(
                            entity = viewState.note.applyChangeCopy {
                                withCheckboxes = it.withCheckboxes
                            },
                            repositories = repositories)

            },
            events.ofType(DataChangedEvent::class.java).map {
                JustResult(ToUpdateData(it.note))
            },
            events.ofType(LoadPhotosEvent::class.java).map {
                // The container comes from the event rather than from viewState, while the photo
                // limit is the value of viewState.photos at the moment the event arrives.
                PhotoUseCase.GetUIPhotosForContainer(
                        container = it.note,
                        type = null,
                        repositories = repositories,
                        limit = viewState.photos,
                        photoStorage = photoStorage,
                        swatchExtractor = swatchExtractor
                )
            },
            events.ofType(CheckAndDownloadMissingPhotosEvent::class.java).map {
                // The event's note is passed as the photo loader, so the check covers that note's
                // photos with photosDownloader supplying any that are missing.
                PhotoUseCase.CheckAndDownloadIfMissing(
                        photoLoader = it.note,
                        repositories = repositories,
                        photoStorage = photoStorage,
                        photosDownloader = photosDownloader
                )
            },
            events.ofType(SwitchToEditModeEvent::class.java).map {
                JustResult(ToSwitchToEditMode)
            },
            events.ofType(AddPhotosEvent::class.java).map {
                // lastPhoto from viewState is handed over with the new URIs; the cast to HasPhoto
                // throws ClassCastException if the current note does not implement it.
                PhotoUseCase.NewPhotos(
                        uris = it.photos,
                        type = null,
                        lastPhoto = viewState.lastPhoto,
                        repositories = repositories,
                        photoLoader = viewState.note as HasPhoto,
                        connectivity = connectivity,
                        photoStorage = photoStorage,
                        swatchExtractor = swatchExtractor,
                        photosUploader = photosUploader,
                        processKeeper = processKeeper
                )
            },
            events.ofType(RemovePhotoEvent::class.java).map {
                // Uses the same HasPhoto cast as adding photos, so both fail the same way for a
                // note without photo support.
                PhotoUseCase.Delete(
                        uiPhoto = it.photo,
                        photoLoader = viewState.note as HasPhoto,
                        photoStorage = photoStorage,
                        repositories = repositories
                )
            },
            events.ofType(SetDetailItemsEvent::class.java).map {
                JustResult(ToSetDetailItems(it.model, it.items))
            },
            events.ofType(DeleteEvent::class.java).map {
                // Only the note's id is passed, so deletion works from the stored record rather
                // than from unsaved field contents.
                NoteUseCase.Delete(
                        id = viewState.note.id,
                        repositories = repositories,
                        photoStorage = photoStorage
                )
            },
            events.ofType(SetColorEvent::class.java).map {
                // The notes repository is cast to HasSwatchesRepository; the chosen color and the
                // note id are passed positionally in that order.
                CoverUseCase.SetCustomSwatches(
                        it.color,
                        viewState.note.id,
                        repositories.notes as HasSwatchesRepository,
                        swatchExtractor
                )
            },
            events.ofType(SetPlaceEvent::class.java).map {
                // The cast to PlaceContainer throws ClassCastException if the current note does
                // not implement it.
                PlaceUseCase.SetPlaceToContainerFromPlaceInfo(
                        it.placeInfo,
                        viewState.note as PlaceContainer,
                        repositories
                )
            },
            events.ofType(TitleFieldUpdatedEvent::class.java).map {
                // Each field update pairs the new value with the other field's current value from
                // viewState, so SetupTextFields always carries both fields.
                JustResult(SetupTextFields(it.titleField, viewState.textField))
            },
            events.ofType(TextFieldUpdatedEvent::class.java).map {
                JustResult(SetupTextFields(viewState.titleField, it.textField))
            },
            events.ofType(AddCommentEvent::class.java).map {
                // The comment is built from the typed text, the note id and
                // repositories.encryption before the save use case receives it.
                CommentUseCase.Save(
                        CommentFactory.newComment(it.text, viewState.note.id, repositories.encryption),
                        repositories,
                        photoStorage
                )
            },
            events.ofType(SetReminderEvent::class.java).map {
                // The requested time from the event is paired with the current note and the
                // scheduler.
                ReminderUseCase.ForEntity(
                        viewState.note,
                        it.time,
                        reminderScheduler,
                        repositories
                )
            },
            events.ofType(UncheckAllEvent::class.java).map {
                // Acts on the note as held in viewState when the event arrives.
                NoteUseCase.UncheckAllItems(
                        viewState.note,
                        repositories
                )
            }
    )
}
