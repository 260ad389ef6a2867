/*
 * Binds the export-PDF view state, event composer and result composer under the name "ExportPDF".
 * Event emission starts as soon as an instance is constructed.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class ExportPDFCoordinator(
    viewState: ExportPDFViewState,
    eventComposer: ExportPDFEventComposer,
    resultComposer: ExportPDFResultComposer
) : BaseCoordinator<ExportPDFViewState, ExportPDFEvent, ExportPDFEventComposer>("ExportPDF", viewState, eventComposer, resultComposer){
    init {
        // Running this in `init` means no separate start call is needed after construction.
        startEventEmission()
    }
}
