/*
 * Folds use-case results into WidgetsViewState; updateState defers wholly to the base composer, so
 * results change state only as the base class does.
 */
package org.welvitra.diary.core.presentation.screen.widgets

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class WidgetsResultComposer(viewState: WidgetsViewState): BaseResultComposer<WidgetsViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: WidgetsViewState): WidgetsViewState {
        return super.updateState(result, state)
    }
}
