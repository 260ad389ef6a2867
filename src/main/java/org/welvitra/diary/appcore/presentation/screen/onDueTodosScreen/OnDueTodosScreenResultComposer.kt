/*
 * Adds no result handling of its own: updateState passes every result and state to the base
 * composer.
 */
package org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class OnDueTodosScreenResultComposer(viewState: OnDueTodosScreenViewState)
    : BaseResultComposer<OnDueTodosScreenViewState>(viewState) {

    override fun updateState(result: Result, state: OnDueTodosScreenViewState): OnDueTodosScreenViewState {

        return super.updateState(result, state)
    }
}
