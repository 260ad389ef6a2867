/*
 * Applies use-case results to the screen's view state. The override only delegates to the base
 * class, so state changes follow the base behaviour.
 */
package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class OnDueTodosScreenResultComposer(
    viewState: OnDueTodosScreenViewState
): BaseResultComposer<OnDueTodosScreenViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: OnDueTodosScreenViewState): OnDueTodosScreenViewState {
        return super.updateState(result, state)
    }
}
