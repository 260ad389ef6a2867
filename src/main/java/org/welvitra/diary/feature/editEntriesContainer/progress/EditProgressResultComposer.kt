/*
 * Folds each result into a new view state. Load, change, add, remove, field edit, save and
 * stop-editing results map to their view-state methods, and any other result goes to the base
 * composer.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Com

class EditProgressResultComposer(viewState: EditProgressViewState) : BaseResultComposer<EditProgressViewState>(viewState) {
    override fun updateState(result: Result, state: EditProgressViewState): EditProgressViewState {
        // Some branches call the composer's own viewState and others the passed state.
        // ProgressChanged, SetTitleAndDescriptionSuccess and StopEditingMode match by equality
        // rather than by type.
        return when(result) {
            is GetProgressSuccess -> viewState.gotProgress(result.progress)
            ProgressChanged -> viewState.progressChanged()
            is Com.AddProgressToContainerSuccess -> viewState.addItemSuccess(result.itemId)
            is Com.RemoveProgressFromContainerSuccess -> viewState.removeItemSuccess(result.itemId)

            is TitleFieldChanged -> viewState.titleFieldChanged(result.title)
            is DescriptionFieldChanged -> state.descriptionChanged(result.description)
            Com.SetTitleAndDescriptionSuccess -> state.saved()
            StopEditingMode -> state.stopEditing()
            else -> super.updateState(result, state)
        }
    }
}
