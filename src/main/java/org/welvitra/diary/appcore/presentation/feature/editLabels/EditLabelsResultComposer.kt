/*
 * Folds each use-case result into a new EditLabelsViewState by calling the matching state method.
 * Any result it does not recognise goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.core.entity.DetailItem

class EditLabelsResultComposer(viewState: EditLabelsViewState): BaseResultComposer<EditLabelsViewState>(viewState) {
    override fun updateState(result: Result, state: EditLabelsViewState): EditLabelsViewState {
        // An item created by NewItemWithTitle takes the same addLabel path as ToAddLabel, so
        // created and picked labels are handled alike. Suggestions are stored together with the
        // search key they answered.
        return when (result) {
            is DetailItemUseCase.ExtractCommonLabels.Success -> state.gotExistingLabels(result.labels)
            is DetailItemUseCase.GetSuggestions.Success -> state.updateSuggestion(result.searchKey, result.suggestions)
            is DetailItemUseCase.NewItemWithTitle.Success -> state.addLabel(result.item as DetailItem)
            is ToAddLabel -> state.addLabel(result.label)
            is ToRemoveLabel -> state.removeLabel(result.label)
            else -> super.updateState(result, state)
        }
    }
}
