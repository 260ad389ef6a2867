/*
 * Folds use-case results into TemplatesListViewState: a query success, DataChanged and a NewEntry
 * success each call their own state method, and any other result goes to the base class.
 */
package org.welvitra.diary.appcore.presentation.feature.templatesList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.TemplateUseCase
import org.welvitra.diary.appcore.entity.Template

class TemplatesListResultComposer(viewState: TemplatesListViewState) : BaseResultComposer<TemplatesListViewState>(viewState) {
    override fun updateState(result: Result, state: TemplatesListViewState): TemplatesListViewState {
        val newState = if (result is EntityUseCase.Query.Success<*>) {
            // The unchecked cast relies on the query having been built over Template items in the
            // event composer.
            state.gotTemplates(result.items as List<Template>, result.diffResult, result.querySpec)
        } else if (result is DataChanged) {
            state.dataChanged(result.changes)
        } else if (result is TemplateUseCase.NewEntry.Success) {
            state.newEntryWithTemplateSuccess(result.entryId)
        } else super.updateState(result, state)
        return newState
    }
}
