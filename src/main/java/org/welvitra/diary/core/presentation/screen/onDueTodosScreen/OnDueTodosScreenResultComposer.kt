package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.component.architecture.Result

class OnDueTodosScreenResultComposer(
    viewState: OnDueTodosScreenViewState
): BaseResultComposer<OnDueTodosScreenViewState>(viewState) {
    /**
     * Adds no handling of its own; every result goes through the base update.
     */
    override fun updateState(result: Result, state: OnDueTodosScreenViewState): OnDueTodosScreenViewState {
        return super.updateState(result, state)
    }
}
