/*
 * Applies results to the front-page state by calling the matching FrontPageViewState mutator. Any
 * other result, including ClearAllDevicePhotoFromPickedSuccess, falls through to the base
 * composer.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class FrontPageResultComposer(viewState: FrontPageViewState): BaseResultComposer<FrontPageViewState>(viewState) {

    override fun updateState(result: Result, state: FrontPageViewState): FrontPageViewState {
        return when (result) {
            is StartMultipleChoiceMode -> state.startPickingEntries()
            is StopMultipleChoiceMode -> state.stopPickingEntries()
            is QueryTodosSuccess -> state.queryTodosSuccess()
            is TodosEmpty -> state.todoEmpty()
            else -> super.updateState(result, state)
        }
    }
}
