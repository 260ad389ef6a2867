/*
 * Reduces each result into a new TemplateViewState by calling the matching state method. Results
 * not listed fall through to the base composer. The results come from TemplateCoordinator and the
 * actions built by TemplateEventComposer.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.TemplateUseCase

class TemplateResultComposer(viewState: TemplateViewState) : BaseResultComposer<TemplateViewState>(viewState) {
    override fun updateState(result: Result, state: TemplateViewState): TemplateViewState {
        // The only use-case result handled here is NewEntry.Success, whose entryId is passed on;
        // anything else, such as ToFinishView, goes to super.
        return when (result) {
            is GotTemplate -> state.gotTemplate(result.template)
            is ToSwitchToEditMode -> state.switchToEditMode()
            is ToSwitchToViewMode -> state.switchToViewMode()
            is SetupViewsDone -> state.viewsSetupDone(result.title, result.entryTitle, result.entryText)
            is TemplateUpdated -> state.templateUpdated()
            is ToStartComposing -> state.startComposing()
            is EmptyItem -> state.empty()
            is ExceedFreeLimit -> state.exceedFreeLimit()
            is TemplateUseCase.NewEntry.Success -> state.newEntryWithTemplateSuccess(result.entryId)
            else -> super.updateState(result, state)
        }
    }
}
