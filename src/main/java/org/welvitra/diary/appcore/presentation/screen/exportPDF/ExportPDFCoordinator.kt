/*
 * Wires the PDF export screen into the shared coordinator base, passing it the name "ExportPDF",
 * the view state and both composers.
 */
package org.welvitra.diary.appcore.presentation.screen.exportPDF

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.feature.exportPdf.ExportPDFEvent
import org.welvitra.diary.feature.exportPdf.ExportPDFEventComposer

class ExportPDFCoordinator(
        repositories: Repositories,
        viewState: ExportPDFViewState,
        eventComposer: ExportPDFEventComposer,
        resultComposer: ExportPDFResultComposer
) : BaseCoordinator<ExportPDFViewState, ExportPDFEvent, ExportPDFEventComposer>("ExportPDF", viewState, eventComposer, resultComposer) {
    init {
        // Runs on construction, once the base already holds both composers.
        startEventEmission()
    }
}
