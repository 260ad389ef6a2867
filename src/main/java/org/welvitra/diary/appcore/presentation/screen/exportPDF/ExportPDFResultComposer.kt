/*
 * Turns each result into a change on the export view state: progress reported by
 * PDFUseCase.GetDataToExportEntries moves the export stage along, and the three To* results apply
 * the user's settings. Any result it does not recognise goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.exportPDF

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PDFUseCase

class ExportPDFResultComposer(
        viewState: ExportPDFViewState
) : BaseResultComposer<ExportPDFViewState>(viewState) {
    override fun updateState(result: Result, state: ExportPDFViewState): ExportPDFViewState {
        // Each branch mutates the given state and returns that same instance rather than a copy.
        return when (result) {
            is PDFUseCase.GetDataToExportEntries.Started -> {
                state.started()
            }
            is PDFUseCase.GetDataToExportEntries.DownloadPhotosProgress -> {
                state.downloadPhotosProgress(result.completedCount)
            }
            is PDFUseCase.GetDataToExportEntries.Writing -> {
                state.writing(result.percentDone)
            }
            is PDFUseCase.GetDataToExportEntries.Success -> {
                state.finished()
            }
            is ToSetMaxPageCountPerFile -> {
                state.setMaxPageCount(result.max)
            }
            // Matched by equality rather than a type check, since ToToggleDownloadPhotos is a
            // single object that carries no data.
            ToToggleDownloadPhotos -> {
                state.toggleDownloadPhotos()
            }
            is ToSetName -> {
                state.setName(result.name)
            }
            else -> super.updateState(result, state)
        }
    }
}
