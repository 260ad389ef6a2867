/*
 * Maps each incoming Result to the next EditProgressViewState by calling a mutator on the state
 * and returning what it gives back. Loading, title edits and deletion go through the composer's
 * own viewState, the rest go through the passed state, and unmatched results fall through to the
 * base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.ProgressUseCase

class EditProgressResultComposer(viewState: EditProgressViewState) : BaseResultComposer<EditProgressViewState>(
    viewState
) {
    override fun updateState(result: Result, state: EditProgressViewState): EditProgressViewState {
        return when (result) {
            is GetProgressSuccess -> viewState.gotProgress(result.progress)
            is TitleFieldChanged -> viewState.titleFieldChanged(result.title)
            is DescriptionFieldChanged -> state.descriptionChanged(result.description)
            is EntityUseCase.SaveEdited.Success<*> -> state.saved().progressChanged()
            StopEditingMode -> state.stopEditing()
            is ToSetDetailItems<*> ->
                state.progress.setItems(
                    result.itemModel,
                    result.items.map { it.id }
                ).run { state.renderContent() as EditProgressViewState }
            is ProgressUseCase.Delete.Success -> viewState.finishView() as EditProgressViewState
            else -> super.updateState(result, state)
        }
    }
}
