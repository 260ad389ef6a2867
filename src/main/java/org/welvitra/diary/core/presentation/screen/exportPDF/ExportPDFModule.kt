/*
 * Assembles a Kodein module for the PDF export screen from the caller's controller id, injector
 * and timeline configs. The view state, coordinator and view controller are each bound as
 * singletons, so the coordinator and its result composer resolve the same state object through
 * instance(). The coordinator pulls in the event composer, which also gets the container's
 * directDI, and the result composer.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import component.pdf.PDFExportOptions
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.formatForId
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.newTimeline.TimelineConfigs

data class ExportPDFModule(
        val viewControllerId: ViewControllerId,
        val viewsScopeInjector: DirectDI,
        val configs: TimelineConfigs
) {
    val module = DI.Module("ExportPDFModule") {
        // The export name comes from the configs' scope name, or falls back to a fixed title
        // ending in the current date formatted by formatForId.
        bind<ExportPDFViewState>() with singleton {
            ExportPDFViewState(
                    timelineConfigs = configs,
                    options = PDFExportOptions(
                            noExtensionName = configs.scope.name ?: "LiveIt Export - ${DateTimeDate().formatForId()}"
                    )
            )
        }
        bind<ExportPDFCoordinator>() with singleton {
            ExportPDFCoordinator(
                    instance(),
                    ExportPDFEventComposer(directDI, instance(), instance()),
                    ExportPDFResultComposer(instance())
            )
        }
        // The controller gets the module's own id and the container's directDI, not the outer
        // viewsScopeInjector.
        bind<ExportPDFViewController>() with singleton { ExportPDFViewController(viewControllerId, directDI) }
    }
}
