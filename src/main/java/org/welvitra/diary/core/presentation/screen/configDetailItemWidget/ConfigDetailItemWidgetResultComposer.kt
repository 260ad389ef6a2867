/*
 * Turns use-case results into view-state changes for the widget configuration screen. A successful
 * config save marks the widget as created, and every other result is left to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.feature.widget.WidgetUseCase

class ConfigDetailItemWidgetResultComposer(viewState: ConfigDetailItemWidgetViewState) : BaseResultComposer<ConfigDetailItemWidgetViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: ConfigDetailItemWidgetViewState): ConfigDetailItemWidgetViewState {
        when (result) {
            is WidgetUseCase.SaveConfig.Success -> {
                return state.widgetCreated()
            }
            else -> {
            }
        }
        // Any other result type falls through to the base composer's default handling.
        return super.updateState(result, state)
    }
}
