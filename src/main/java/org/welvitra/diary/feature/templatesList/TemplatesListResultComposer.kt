/*
 * Folds template results into the list view state, and passes any other result on to the base
 * composer.
 */
package org.welvitra.diary.feature.templatesList

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.TemplateUseCase

class TemplatesListResultComposer(
        viewState: TemplatesListViewState

) : BaseResultComposer<TemplatesListViewState>(viewState) {

    /**
     * A successful new entry from a template stores its id so the screen can open it.
     */
    override fun updateState(result: Result, state: TemplatesListViewState): TemplatesListViewState {
        return when (result) {
            is GotTemplates -> state.gotTemplates(result.templates)
            is DataChanged -> state.dataChanged(result.changes)
            is TemplateUseCase.NewEntry.Success -> state.newEntryWithTemplateSuccess(result.entryId)
            else -> super.updateState(result, state)
        }
    }
}
