/*
 * Maps use-case results onto the file-view state. A successful load carrying a UIJIFile fills the
 * state; placeholder and not-found results mark it not found; any other result goes to the base
 * composer.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import component.architecture.UseCaseResult
import entity.support.ui.UIJIFile
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class JiFileViewResultComposer(viewState: JiFileViewViewState) : BaseResultComposer<JiFileViewViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: JiFileViewViewState): JiFileViewViewState {
        return when (result) {
            is ToPlaceHolder -> state.notFound()
            is EntityUseCase.Load.Success -> (result.ui as? UIJIFile)?.let { state.gotData(it) }
                    ?: state.notFound()
            is EntityUseCase.Load.NotFound -> state.notFound()
            else -> super.updateState(result, state)
        }
    }
}
