/*
 * Reduces results from the coordinator and use cases into the next edit-person view state.
 * Loading, param and photo results call transition methods on the state. Any result not matched
 * here falls through to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase

class EditPersonResultComposer(viewState: EditPersonViewState) : BaseResultComposer<EditPersonViewState>(viewState) {
    /**
     * CoverUseCase.RemoveCover.Success resets the avatar by passing nulls to setAvatarSuccess.
     * Delete.Success finishes the view, and its return value is cast back to EditPersonViewState.
     */
    override fun updateState(result: Result, state: EditPersonViewState)
    : EditPersonViewState = when (result) {
        is GetPersonSuccess -> viewState.gotPerson(result.person)

        is ToUpdateParams -> viewState.updateParams(result.params)

        is EditPersonUseCase.SetAvatar.Success -> state.setAvatarSuccess(result.photo, result.photoFile)

        is CoverUseCase.RemoveCover.Success -> state.setAvatarSuccess(null, null)

        is PhotoUseCase.GetDisplayableFile.Success -> state.photoFileUpdated(result.photoFile)

        is EditPersonUseCase.DoneEditing.Success -> state.doneEditing()

        is DetailItemUseCase.Delete.Success -> viewState.finishView() as EditPersonViewState

        else -> super.updateState(result, state)
    }
}
