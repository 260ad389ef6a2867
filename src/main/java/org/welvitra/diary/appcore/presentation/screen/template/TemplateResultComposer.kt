/*
 * Folds each result into a new TemplateViewState by calling the matching state method, passing on
 * any data the result carries. A successful NewEntry hands over the new entry's id. A result not
 * listed falls through to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.TemplateUseCase

class TemplateResultComposer(viewState: TemplateViewState) : BaseResultComposer<TemplateViewState>(viewState) {
	override fun updateState(result: Result, state: TemplateViewState): TemplateViewState {
		// ToSetDetailItems is matched with a star projection because its type arguments are erased
		// at runtime.
		return when (result) {
			is GotTemplate -> state.gotTemplate(result.template)
			is SetupViewsDone -> state.viewsSetupDone(result.title, result.entryTitle, result.entryText)
			is ToSwitchToEditMode -> state.switchToEditMode()
			is ToSwitchToViewMode -> state.switchToViewMode()
			is TemplateUpdated -> state.templateUpdated()
			is ToStartComposing -> state.startComposing()
			is EmptyItem -> state.empty()
			is ExceedFreeLimit -> state.exceedFreeLimit()
			is TemplateUseCase.NewEntry.Success -> state.newEntryWithTemplateSuccess(result.entryId)
			is ToSetDetailItems<*> -> state.setDetailItems(result.model, result.items)
			else -> super.updateState(result, state)
		}
	}
}
