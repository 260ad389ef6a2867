/*
 * Builds the export-to-PDF screen controller. It takes its view state and coordinator from the
 * injector, turns the state into a map through render data, and maps raw UI events to export
 * events through the strings helper. newInstance reads the query spec and name from the view info
 * and resolves the controller from a per-view provider.
 */
package app.ixbetro.ixbetro.screen.exportPDF

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getMap
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFCoordinator
import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.feature.exportPdf.ExportPDFEvent
import org.welvitra.diary.feature.exportPdf.ExportPDFStringsHelper
import org.kodein.di.DirectDI
import org.kodein.di.instance

class ExportPDFViewController(
    override val viewId: String,
    injector: DirectDI
) : BaseKodeinViewController<ExportPDFViewState, ExportPDFCoordinator, ExportPDFEvent>(
        injector.instance<ExportPDFViewState>(),
        injector.instance<ExportPDFCoordinator>(),
        injector
) {

    /**
     * The state is converted first to render data and then to the generated map form.
     */
    override fun ExportPDFViewState.toMap() = toRD().toMap()

    override fun convertToEvent(uiEvent: UIEvent): ExportPDFEvent {
        return ExportPDFStringsHelper.toEvent(uiEvent)
    }

    private fun startPrintAPI(){
    }

    companion object {
        /**
         * The "querySpec" parameter is read as a nested map and turned into a query spec object,
         * and the controller is resolved from the provider's own container.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): ExportPDFViewController {
            return  ExportPDFKodeinProvider(
                    viewId = info.viewId,
                    viewsScopeInjector = viewsScopeInjector,
                    querySpec = MapToObject.toQuerySpec(info.params.getMap("querySpec")),
                    name = info.getString("name")
            ).kodein.instance()
        }
    }

}
