package org.welvitra.diary.appcore.presentation.screen.templatesListScreen

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class TemplatesListScreenResultComposer(
        viewState: TemplatesListScreenViewState
): BaseResultComposer<TemplatesListScreenViewState>(viewState) {

    /**
     * Delegates every result to the base composer, so this screen adds no state changes of its
     * own.
     */
    override fun updateState(result: Result, state: TemplatesListScreenViewState): TemplatesListScreenViewState {
        return super.updateState(result, state)
    }

}
