/*
 * Applies results to the view state. A SetCurrentItem stores its item, and a successful
 * NewEntriesContainerWidget marks the widget as created; any other result goes to the base
 * handling. Both cases change the passed state in place and return that same instance.
 */
package org.welvitra.diary.feature.widget

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class EntriesContainerWidgetConfigResultComposer constructor(viewState: EntriesContainerWidgetConfigViewState): BaseResultComposer<EntriesContainerWidgetConfigViewState>(viewState) {
    override fun updateState(result: Result, state: EntriesContainerWidgetConfigViewState): EntriesContainerWidgetConfigViewState {
        return when (result) {
            is SetCurrentItem -> state.setItem(result.item)
            is WidgetUseCase.NewEntriesContainerWidget.Success -> state.created()
            else -> super.updateState(result, state)
        }
    }
}
