/*
 * Turns use-case results into changes of the entity view state. A successful load stores the UI
 * entity with its JSON form, while not-found and placeholder results clear the content. Any other
 * result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.entity.support.toJsonString
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class ViewEntityResultComposer(viewState: ViewEntityViewState) : BaseResultComposer<ViewEntityViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: ViewEntityViewState): ViewEntityViewState {
        // Each state method returns the state it was called on, so every branch hands back the
        // passed-in object.
        return when (result) {
            is EntityUseCase.Load.Success -> {
                state.gotData(result.ui, result.data.toJsonString())
            }
            is EntityUseCase.Load.NotFound -> state.notFound()
            is ToPlaceHolder -> state.asPlaceHolder()
            else -> super.updateState(result, state)
        }
    }
}
