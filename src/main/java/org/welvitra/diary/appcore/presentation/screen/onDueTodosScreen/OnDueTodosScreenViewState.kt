package org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState

/**
 * Holds no screen fields of its own; reset only defers to the base.
 */
class OnDueTodosScreenViewState(val onDueTodosViewState: OnDueTodosViewState) : ViewState() {


    override fun reset() {
        super.reset()
    }
}
