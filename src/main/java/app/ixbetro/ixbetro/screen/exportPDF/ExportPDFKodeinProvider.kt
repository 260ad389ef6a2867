/*
 * Builds a child DI container for the PDF export screen on top of the views-scope container. It
 * binds a view state seeded with the export name and the query spec as its source. It also binds a
 * coordinator that holds that state with an event composer and a result composer, plus the view
 * controller. All bindings are singletons, so the coordinator and both composers resolve the same
 * view state object.
 */
package app.ixbetro.ixbetro.screen.exportPDF

import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFCoordinator
import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFResultComposer
import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.feature.exportPdf.ExportPDFEventComposer
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * As a data class, providers with equal fields compare equal, yet each one builds its own
 * container and singletons.
 */
data class ExportPDFKodeinProvider(val viewId: String,
                                   val viewsScopeInjector: DirectDI,
                                   val querySpec: QuerySpec,
                                   val name: String) {
    val kodein = DI.direct {
        // The parent bindings supply repositories, photoStorage, connectivity, pdfWriter and
        // permissionHelper, since none of them are bound here.
        extend(viewsScopeInjector)

        bind<ExportPDFViewState>() with singleton {
            ExportPDFViewState(
                    name = name,
                    source = querySpec
            )
        }

        bind<ExportPDFCoordinator>() with singleton {
            ExportPDFCoordinator(
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = ExportPDFEventComposer(
                            viewState = instance(),
                            repositories = instance(),
                            photoStorage = instance(),
                            connectivity = instance(),
                            pdfWriter = instance(),
                            permissionHelper = instance()
                    ),
                    resultComposer = ExportPDFResultComposer(
                            viewState = instance()
                    )
            )
        }

        // directDI refers to this container, so the controller resolves the same singleton state
        // and coordinator.
        bind<ExportPDFViewController>() with singleton {
            ExportPDFViewController(
                    viewId = viewId,
                    injector = directDI
            )
        }
    }
}
