/*
 * Turns use-case results into new About view states; a china-mode change rebuilds state from the
 * current ApiEndpoints values, and any other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.about

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class AboutResultComposer(viewState: AboutViewState) :
    BaseResultComposer<AboutViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: AboutViewState): AboutViewState {
        return when (result) {
            is ChinaModeChangedResult -> {
                // Both values are read from ApiEndpoints when the result is handled.
                state.chinaModeChanged(ApiEndpoints.isChina, ApiEndpoints.chinaModeStatus)
            }
            else -> super.updateState(result, state)
        }
    }
}
