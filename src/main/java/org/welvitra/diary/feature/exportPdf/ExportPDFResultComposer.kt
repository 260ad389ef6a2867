/*
 * Folds photo-preparation results into the export view state. Progress results update the progress
 * value, success stores the prepared entries, and any other result goes to the base composer.
 */
package org.welvitra.diary.feature.exportPdf

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase

class ExportPDFResultComposer(viewState: ExportPDFViewState) : BaseResultComposer<ExportPDFViewState>(viewState) {
    override fun updateState(result: Result, state: ExportPDFViewState): ExportPDFViewState = when(result) {
        is PhotoUseCase.PrepareEntriesPhotosPreferOriginal.OnProgress -> state.preparePhotoProgress(result.progress)
        is PhotoUseCase.PrepareEntriesPhotosPreferOriginal.Success -> state.photosReady(result.entries)
        else -> super.updateState(result, state)
    }

}
