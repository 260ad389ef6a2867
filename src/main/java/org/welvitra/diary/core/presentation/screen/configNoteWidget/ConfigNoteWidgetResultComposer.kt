/*
 * Folds use-case results into the configuration view state. A successful widget-config save marks
 * the widget as created through widgetCreated(). Every other result is left to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.feature.widget.WidgetUseCase

class ConfigNoteWidgetResultComposer(
        viewState: ConfigNoteWidgetViewState
): BaseResultComposer<ConfigNoteWidgetViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: ConfigNoteWidgetViewState): ConfigNoteWidgetViewState {
        return when (result) {
            is WidgetUseCase.SaveConfig.Success -> state.widgetCreated()
            else -> super.updateState(result, state)
        }
    }
}
