/*
 * Maps each export-PDF event to the use cases to run, taking inputs from the shared view state,
 * the repositories and the DI container. A load-and-export event yields one query-based export
 * built from the view state's timeline configs and the event's options. A cache-file event looks
 * up a cached document by index and yields one use case that gets that document, the PDF MIME type
 * and the event. Any other event yields an empty list.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import org.welvitra.diary.appcore.business.useCase.PDFUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import org.kodein.di.instance

class ExportPDFEventComposer(
    val injector: DirectDI,
    val viewState: ExportPDFViewState,
    val repositories: Repositories
) : EventComposer<ExportPDFEvent> {
    /**
     * Each call builds new use-case objects. `!!` throws NullPointerException when
     * `toPDFExportOptions()` returns null.
     */
    override fun toUseCase(event: ExportPDFEvent): List<UseCase> =
        when (event) {
            is LoadDataAndExportEvent -> listOf(
                PDFUseCase.ExportFromQuerySpec(
                    viewState.timelineConfigs,
                    repositories,
                    injector.instance(),
                    injector.instance(),
                    event.options.toPDFExportOptions()!!
                )
            )
            is ExportCacheFileEvent -> {
                // Throws if the index is out of range.
                val data = viewState.documents[event.index]
                // Each `injector.instance()` resolves its type from the constructor parameter it
                // fills.
                listOf(PDFUseCase.CreateFileAndWriteFromCacheFileAndCleanUp(data, "application/pdf", injector.instance(), repositories, event))
            }
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
}
