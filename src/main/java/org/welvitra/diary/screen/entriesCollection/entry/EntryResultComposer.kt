/*
 * Reduces results for the entry screen into a new EntryViewState. Each Result reaching updateState
 * is matched in one when and mapped to a transition method on the current state, so the state
 * class decides what each result changes. A few branches chain two transitions. Any result the
 * when does not list is handed to BaseResultComposer.updateState, which also receives the initial
 * view state through the constructor.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import io.realm.Realm
import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.usecase.EntryUseCase
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.business.usecase.TemplateUseCase
import org.welvitra.diary.data.Original
import org.welvitra.diary.data.PhotoFile
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository
import org.welvitra.diary.data.repository.photo.PhotoRepository

class EntryResultComposer (viewState: EntryViewState, val photoRepository: PhotoRepository, val placeRepository: PlaceRepository, val realm: Realm) :
        BaseResultComposer<EntryViewState>(viewState)  {

    /**
     * Returns the next state without changing the one passed in. A suggestion-lookup error leaves
     * the state unchanged, and an AddPhotosToContainer error goes to addPhotosFailed; neither
     * reaches super.updateState. For an added photo, the local file is first recorded as an
     * Original PhotoFile under its container id, and only then is
     * notifyAddedPhotosChangeToPhotoPicker applied to that updated state.
     */
    override fun updateState(result: Result, state: EntryViewState): EntryViewState {
        // Starts as the incoming state, so the else branch passes super the state untouched.
        var newState = state
        when (result) {
            is GotEntry -> newState = newState.gotEntry(result.entry)
            is ToRenderEntry -> newState = newState.render()
            // Branches without is compare with equals and match only that single object; is
            // branches match any instance of the class.
            ToStartComposing -> newState = newState.startComposing()
            is ToUpdateTitleField -> newState = newState.updateTitleField(result.title)
            is ToUpdateTextField -> newState = newState.updateTextField(result.text)
            is Com.LoadPhotoSuccess -> newState = newState.loadPhotoSuccess(result.photoFile, result.photoId)
            // A save success marks the state saved. Unchanged title and text skip that step and go
            // to view mode with the date refreshed. An entry that is empty but has a photo also
            // goes to view mode, while a fully empty one takes entryEmpty. Both place results end
            // in placeAdded with only the title.
            EntryUseCase.SaveTitleAndText.Success -> newState = newState.saved()
            is DoneTitleAndTextNotChanged -> newState = newState.switchToViewMode().updateDate()
            is DoneEntryEmpty -> newState = newState.entryEmpty()
            is DoneEntryEmptyButHasPhoto -> newState = newState.switchToViewMode()
            is EntryUseCase.FindAndAddPlace.Success -> newState = newState.placeAdded(result.placeTitle)
            is EntryUseCase.SetPlaceAndLatLgnFromPlaceInfo.Success -> newState = newState.placeAdded(result.placeTitle)
            EntryUseCase.Delete.Success -> newState = newState.deleteEntry()
            ToEditMode -> newState = newState.switchToEditMode()
            ToViewMode -> newState = newState.switchToViewMode()
            is ToTakePhoto -> newState = newState.takePhoto()
            is TakePhotoSuccess -> newState = newState.focusOnTitle()
            is SetDateSuccess -> newState = newState.setDateOk()
            is PhotoUseCase.AddPhotosToContainer.AddPhotoSuccess -> newState = newState
                    .localPhotoReady(result.photoId, result.container.id, PhotoFile(result.photoFile, Original))
                    .notifyAddedPhotosChangeToPhotoPicker()
            is NewAddedPhotoData -> newState = newState.newAddedPhotosData(result.photoInfos)
            is EntryUseCase.AddToContainer.Success -> newState = newState.notifyItemAddedSuccess(result.container.id)
            // These results carry no data, so each only triggers its transition.
            ToGuideNewUser -> newState = newState.guideNewUser()
            StartPickingPlace -> newState = newState.openPlacePicker()
            NotifyNewEntryDone -> newState = newState.newEntryDone()
            TemplateUseCase.ApplyToEntry.Success -> newState = newState.applyTemplateSuccess()
            is TemplateUseCase.NewFromExistingEntry.Success -> newState = newState.makeTemplateSuccess(result.templateId)
            is EntryUseCase.RemoveFromContainer.Success -> newState = newState.notifyItemRemovedSuccess(result.container.id)
            is EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos.Success -> newState = newState.suggestDateAndPlaceFromPhotos(result.suggestions)
            is EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos.Error -> {}
            is PhotoUseCase.AddPhotosToContainer.Error -> newState = newState.addPhotosFailed(result.error)
            else -> newState = super.updateState(result, newState)
        }
        return newState
    }
}
