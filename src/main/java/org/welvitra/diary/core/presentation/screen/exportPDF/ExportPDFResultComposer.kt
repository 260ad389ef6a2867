/*
 * Turns use case results for the PDF export into new view states. Export-from-query results move
 * the state through started, photo download progress, processing, finished documents or error.
 * Results from writing a cache file use the index in their ExportCacheFileEvent to update one
 * document's flags. Any result not matched here goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.PDFUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import utils.stacktraceAndMessage

class ExportPDFResultComposer(viewState: ExportPDFViewState) : BaseResultComposer<ExportPDFViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: ExportPDFViewState): ExportPDFViewState {
        // The cache-file branches cast result.event to ExportCacheFileEvent, which throws if
        // another event type arrives; Started passes true, false and Success passes false, true
        // for that index.
        return when (result) {
            is PDFUseCase.ExportFromQuerySpec.Started -> state.started(result.options)
            is PDFUseCase.ExportFromQuerySpec.DownloadPhotosProgress -> state.downloadPhotosProgress(result.completedCount)
            is PDFUseCase.ExportFromQuerySpec.Processing -> state.processing()
            is PDFUseCase.ExportFromQuerySpec.Success -> state.gotPDFDocuments(result.documents, result.fontFile)
            is PDFUseCase.ExportFromQuerySpec.Error -> state.finishedExportingWithError(result.error)

            is PDFUseCase.CreateFileAndWriteFromCacheFileAndCleanUp.Started -> state.updateDocState((result.event as ExportCacheFileEvent).index, true, false)
            is PDFUseCase.CreateFileAndWriteFromCacheFileAndCleanUp.Success -> state.updateDocState((result.event as ExportCacheFileEvent).index, false, true)
            is PDFUseCase.CreateFileAndWriteFromCacheFileAndCleanUp.Error -> {
                // Uses the error message, or the stack trace with message when it is null; the
                // state is returned as is, so the notification is the only effect.
                state.showErrorNotification(result.error.message ?: result.error.stacktraceAndMessage())
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
