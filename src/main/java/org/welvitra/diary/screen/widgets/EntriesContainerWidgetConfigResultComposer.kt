/*
 * Folds results into the widget configuration view state. A chosen item and a successful widget
 * creation each set their flag, and all other results go to the base composer's updateState.
 */
package org.welvitra.diary.screen.widgets

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.WidgetUseCase

class EntriesContainerWidgetConfigResultComposer(viewState: EntriesContainerWidgetConfigViewState):
                BaseResultComposer<EntriesContainerWidgetConfigViewState>(viewState) {

    override fun updateState(result: Result, state: EntriesContainerWidgetConfigViewState): EntriesContainerWidgetConfigViewState {
        return when (result) {
            is SetCurrentItem -> state.setItem(result.item)
            is WidgetUseCase.NewEntriesContainerWidget.Success -> state.created()
            else -> super.updateState(result, state)
        }
    }
}
