/*
 * Folds use case results into the config view state: a successful NewNoteWidget result passes the
 * state through widgetCreated(), and other results go to the base handling.
 */
package org.welvitra.diary.screen.widgets.note.config

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.feature.widget.WidgetUseCase

class NoteWidgetConfigResultComposer constructor(viewState: NoteWidgetConfigViewState)
    : BaseResultComposer<NoteWidgetConfigViewState>(viewState){

    override fun updateState(result: Result, state: NoteWidgetConfigViewState): NoteWidgetConfigViewState {
        return when(result) {
            is WidgetUseCase.NewNoteWidget.Success -> state.widgetCreated()
            else -> super.updateState(result, state)
        }

    }
}
