/*
 * Builds the view controller for the PDF export screen. newInstance reads the timeline configs
 * carried in the controller info, builds an ExportPDFModule tied to the info's id, extends the
 * view-scope injector with it and resolves the controller from the result. The constructor then
 * takes its two base-class dependencies from that same injector.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.TimelineConfigsSerializable
import utils.extend

class ExportPDFViewController(override val id: ViewControllerId, injector: DirectDI) : BaseKodeinViewController<ExportPDFViewState, ExportPDFCoordinator, ExportPDFEvent>(
        injector.instance(),
        injector.instance(),
        injector
) {
    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): ExportPDFViewController {
            // The info must hold configs in the TimelineConfigsSerializable form, since they are
            // decoded with that serializer.
            val configsInSerilizable = info.getConfigs(TimelineConfigsSerializable.serializer())
            val configs = configsInSerilizable.toTimelineConfigs()
            val def = ExportPDFModule(info.id, viewsScopeInjector, configs).module
            return def.extend(viewsScopeInjector).instance()
        }
    }

    /**
     * The state is rendered by first converting it with toRD, so the map follows
     * RDExportPDFState's fields.
     */
    override fun ExportPDFViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
