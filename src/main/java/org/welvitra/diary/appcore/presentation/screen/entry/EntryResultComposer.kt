/*
 * Turns each Result produced for the entry screen into the next EntryViewState; the starting state
 * is handed to the base composer through the constructor. updateState picks a branch by result
 * type and hands back whatever the matching transition method on the given state returns, with
 * payload fields such as entries, places, photos, dates and moods passed straight through.
 * Use-case results and screen-local results are handled alike, and anything not listed falls
 * through to the base class.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntryUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.TemplateUseCase

class EntryResultComposer(viewState: EntryViewState): BaseResultComposer<EntryViewState>(viewState) {
    /**
     * Branches are tried from the top, so a result matching several types takes the first matching
     * branch.
     */
    override fun updateState(result: Result, state: EntryViewState): EntryViewState {
        return when (result) {
            is GotEntry -> {
                state.gotEntry(result.uiEntry)
            }
            is EntryUseCase.LoadEntryContents.Success -> {
                state.contentsUpdated(result.uiEntry.entry, result.uiEntry.contents, result.contentDiff)
            }
            is EntryUseCase.LoadEntryContents.Error -> {
                // finishView returns a broader state type; the cast narrows it and throws
                // ClassCastException if the object is not an EntryViewState.
                state.finishView() as EntryViewState
            }
            // Branches without "is" compare by equality, which fits the singleton results they
            // name.
            ToStartComposing -> {
                state.startComposing()
            }
            is ToUpdateContentTextField -> {
                state.updateTitleOrTextField(result.index, result.text)
            }
            is DoneTitleAndTextNotChanged -> {
                state.switchToViewMode()
            }
            is DoneEntryEmpty -> {
                state.entryEmpty()
            }
            is DoneEntryEmptyButHasPhoto -> {
                // An entry that is empty but still has photos is not treated as empty; it goes to
                // view mode like the unchanged-text case.
                state.switchToViewMode()
            }
            is EntryUseCase.FindAndAddPlace.Success -> {
                state.placeAdded(result.placeTitle, result.latLgn, result.placeId)
            }
            is EntryUseCase.SetPlaceAndLatLgnFromPlaceInfo.Success -> {
                state.placeAdded(result.placeTitle, result.latLgn, result.placeId)
            }
            // Deletion is bracketed: Before shows progress and Success deletes and then hides it,
            // so progress stays visible until Success arrives.
            EntryUseCase.Delete.Before -> {
                state.showProgress() as EntryViewState
            }
            EntryUseCase.Delete.Success -> {
                state.deleteEntry().hideProgress() as EntryViewState
            }
            ToEditMode -> {
                state.switchToEditMode()
            }
            ToViewMode -> {
                state.switchToViewMode()
            }
            is ToTakePhoto -> {
                state.takePhoto()
            }
            is SetDateSuccess -> {
                state.setDateOk()
            }
            is PhotoUseCase.NewPhotos.Success -> {
                state.newPhotosReady(result.photos)
            }
            is PhotoUseCase.NewPhotos.Error -> {
                state.addPhotosFailed(result.error)
            }
            is PhotoUseCase.NewPhotos.Started -> {
                state.addPhotosStarted()
            }
            is NewAddedPhotoData -> {
                state.newAddedPhotosData(result.photoInfos)
            }
            ToGuideNewUser -> {
                state.guideNewUser()
            }
            StartPickingPlace -> {
                state.openPlacePicker()
            }
            NotifyNewEntryDone -> {
                state.newEntryDone()
            }
            TemplateUseCase.ApplyToEntry.Success -> {
                state.applyTemplateSuccess()
            }
            is EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos.Success -> {
                state.suggestDateAndPlaceFromPhotos(result.suggestions)
            }
            is EntryUseCase.GetTimeAndPlaceSuggestionFromPhotos.Error -> {
                // A failed suggestion lookup returns the state unchanged, so the screen shows
                // nothing new.
                state
            }
            is ToSetDetailItems<*> -> {
                state.setDetailItems(result.model, result.items)
            }
            is ToSetDateCreated -> {
                state.setDateCreated(result.date)
            }
            is CommentsCountUpdated -> {
                state.commentsCountUpdated(result.count)
            }
            is ToSetMood -> {
                state.setMood(result.moodAndFeels)
            }
            else -> {
                // Results not named above go to the base composer, and its state is returned as
                // is.
                super.updateState(result, state)
            }
        }
    }
}
