/*
 * Holds the mutable state of the PDF export screen and moves it through the State stages: SetUp,
 * GettingData, DownloadingPhotos, Processing, then ProcessingDone or Error. Each transition method
 * changes this instance, calls renderContent and returns the same object, so calls can be chained.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import component.pdf.PDFExportOptions
import data.pdf.PDFDocumentExportData
import java.io.File
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.screen.newTimeline.TimelineConfigs

class ExportPDFViewState(val timelineConfigs: TimelineConfigs,
                         var options: PDFExportOptions,
                         var state: State = State.SetUp,
                         var documents: List<PDFDocumentExportData> = listOf(),
                         var startExporting: Boolean = false,
                         var fontFile: File? = null
) : ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
        // startExporting is a one-shot flag: gotPDFDocuments raises it and each transient-state
        // reset clears it again.
        startExporting = false
    }

    fun started(options: PDFExportOptions): ExportPDFViewState {
        this.options = options
        this.state = State.GettingData
        renderContent()
        return this
    }

    fun downloadPhotosProgress(progress: Int): ExportPDFViewState {
        this.state = State.DownloadingPhotos(progress)
        renderContent()
        return this
    }

    fun processing(): ExportPDFViewState {
        this.state = State.Processing
        renderContent()
        return this
    }

    fun finishedExportingWithError(error: Throwable): ExportPDFViewState {
        this.state = State.Error(error)
        renderContent()
        return this
    }

    /**
     * A null fontFile is stored as given.
     */
    fun gotPDFDocuments(documents: List<PDFDocumentExportData>, fontFile: File?): ExportPDFViewState {
        this.state = State.ProcessingDone
        this.documents = documents
        this.fontFile = fontFile
        this.startExporting = true
        renderContent()
        return this
    }

    /**
     * Builds a new list instead of editing the old one, and copies only the documents whose index
     * matches. If none match, the contents stay the same; if several share the index, all of them
     * are updated.
     */
    fun updateDocState(index: Int, exporting: Boolean, exported: Boolean): ExportPDFViewState {
        this.documents = this.documents.map {
            if (it.index == index) {
                it.copy(exporting = exporting, exported = exported)
            } else it
        }
        renderContent()
        return this
    }

    sealed class State {
        object SetUp : State()
        object GettingData : State()
        /**
         * finishedCount holds the progress value passed to downloadPhotosProgress.
         */
        data class DownloadingPhotos(val finishedCount: Int) : State()
        object Processing : State()
        object ProcessingDone : State()
        data class Error(val error: Throwable) : State()
    }
}
