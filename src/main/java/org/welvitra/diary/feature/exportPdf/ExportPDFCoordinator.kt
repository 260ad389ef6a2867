/*
 * Assembles the PDF export coordinator from the shared view state and its data dependencies. When
 * no composers are passed, it builds both from that same view state, so events feed photo use
 * cases and their results update the state.
 */
package org.welvitra.diary.feature.exportPdf

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories

class ExportPDFCoordinator(viewState: ExportPDFViewState,
                           repositories: Repositories,
                           photoStorage: PhotoStorage,
                           connectivity: Connectivity,
                           eventComposer: ExportPDFEventComposer = ExportPDFEventComposer(viewState, repositories, photoStorage, connectivity),
                           resultComposer: ExportPDFResultComposer = ExportPDFResultComposer(viewState)
) : BaseCoordinator<ExportPDFViewState, ExportPDFEvent, ExportPDFEventComposer>(
        viewState, eventComposer, resultComposer) {
    init {
        // Runs at construction, so the stream has started before createController binds the view
        // and fires the first event.
        coordinateDataStreamAndStartEventEmission()
    }
}
