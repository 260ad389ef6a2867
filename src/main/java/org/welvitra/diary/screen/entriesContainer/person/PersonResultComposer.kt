/*
 * Applies photo use-case results to the person view state and hands every other result to the base
 * composer.
 */
package org.welvitra.diary.screen.entriesContainer.person

import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.models.Person
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerResultComposer
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewState

class PersonResultComposer(viewState: PersonViewState)
    : BaseEntriesContainerResultComposer(viewState) {
    /**
     * A set-photo success notifies the photo picker and then shows the avatar file named by the
     * title of the first local photo. A load success shows the file carried by the result.
     */
    override fun handleDescendantCaseAndThrowUnhandledError(state: ViewState, result: Result): BaseEntriesContainerViewState {
        // The cast throws ClassCastException for any other state type; once it passes, state is
        // smart-cast for the branches below.
        state as PersonViewState
        return when (result) {
            //== photo container
            is PhotoUseCase.SetPhotoToSinglePhotoContainer.Success -> {
                (state as PersonViewState).notifyAddedPhotosChangeToPhotoPicker()
                // first() throws NoSuchElementException if photosLocal is empty, so this step
                // needs the Person to already hold the photo that was just set.
                state.showAvatar(Environment.getPhotoFileUnchecked((state.entriesContainer as Person).photosLocal.first().title))
            }
            is PhotoUseCase.LoadPersonAvatar.Success -> (state as PersonViewState).showAvatar(result.photoFile)
            else -> super.handleDescendantCaseAndThrowUnhandledError(state, result)
        }
    }
}
