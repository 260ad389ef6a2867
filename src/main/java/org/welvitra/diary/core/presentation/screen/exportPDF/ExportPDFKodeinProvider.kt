/*
 * Builds a per-view DI container that extends the shared views injector and binds the export view
 * state, coordinator and view controller as singletons, so each is created once per provider. The
 * coordinator draws the state and other dependencies through instance(), while the controller
 * receives the container itself, keyed by "ExportPDF" and viewId.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ExportPDFKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI, val querySpec: QuerySpec, val name: String) {
    val kodein: DirectDI = DI.direct {

        extend(viewsScopeInjector)

        bind<ExportPDFViewState>() with singleton { ExportPDFViewState(name, querySpec) }
        bind<ExportPDFCoordinator>() with singleton {
            ExportPDFCoordinator (
                    instance(),
                    ExportPDFEventComposer(directDI, instance(), instance()),
                    ExportPDFResultComposer(instance()))
        }
        bind<ExportPDFViewController>() with singleton {
            ExportPDFViewController(ViewControllerId("ExportPDF", viewId), directDI)
        }
    }
}
