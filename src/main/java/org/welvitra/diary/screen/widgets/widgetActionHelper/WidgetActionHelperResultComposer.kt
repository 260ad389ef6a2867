/*
 * Maps results onto the widget action view state. Loaded note items are written into the state. A
 * successful note item creation finishes the view. Any other result goes to the base composer.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper

import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.component.architecture.UseCaseResult

class WidgetActionHelperResultComposer(viewState: WidgetActionHelperViewState): BaseResultComposer<WidgetActionHelperViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: WidgetActionHelperViewState): WidgetActionHelperViewState {
        return when (result) {
            is GotNoteItems -> state.gotNoteItems(result.noteItems)
            is NoteItemUseCase.NewNoteItem.Success -> state.finishView() as WidgetActionHelperViewState
            else -> super.updateState(result, state)
        }
    }
}
