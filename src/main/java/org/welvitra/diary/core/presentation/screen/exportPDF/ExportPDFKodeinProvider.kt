package org.welvitra.diary.core.presentation.screen.exportPDF

import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

data class ExportPDFKodeinProvider(val viewId: String, val viewsScopeInjector: DKodein, val querySpec: QuerySpec, val name: String) {
    /**
     * Each provider builds its own container, so these singletons exist once per provider, not
     * app-wide.
     */
    val kodein: DKodein = Kodein.direct {

        extend(viewsScopeInjector)

        bind<ExportPDFViewState>() with singleton { ExportPDFViewState(name, querySpec) }
        bind<ExportPDFCoordinator>() with singleton {
            ExportPDFCoordinator (
                    instance(),
                    instance(),
                    ExportPDFEventComposer(instance(), instance(),  instance(), instance(), instance()),
                    ExportPDFResultComposer(instance()))
        }
        bind<ExportPDFViewController>() with singleton {
            // dkodein is this container, so the controller resolves the bindings above.
            ExportPDFViewController(viewId, dkodein)
        }
    }
}
