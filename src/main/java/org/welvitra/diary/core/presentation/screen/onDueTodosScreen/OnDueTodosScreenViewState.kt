package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.presentation.screen.onDueTodos.OnDueTodosViewState

class OnDueTodosScreenViewState(
        val onDueTodosViewState: OnDueTodosViewState
): ViewState(){
    /**
     * Only the base state is reset; the wrapped onDueTodosViewState is left untouched.
     */
    override fun reset() {
        super.reset()
    }
}
