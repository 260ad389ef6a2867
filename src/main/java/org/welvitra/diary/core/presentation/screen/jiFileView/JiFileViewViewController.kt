/*
 * Defines the file-view screen's controller and its factory. newInstance reads the serialized
 * configs from the controller info, builds a JiFileViewModule from them, extends the given
 * injector with that module, and resolves the controller from it. The controller then takes its
 * view state and coordinator from the extended injector, so both are that module's singletons.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.component.parse
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.communication.configs.JiFileViewConfigs
import utils.extend

class JiFileViewViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI) : BaseKodeinViewController<JiFileViewViewState, JiFileViewCoordinator, JiFileViewEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewControllerId
) {

    /**
     * Renders state by converting it with toRD and flattening that into a string-keyed map.
     */
    override fun JiFileViewViewState.toMap(): Map<String, Any?> = toRD()
            .toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): JiFileViewViewController {
            // A missing configs entry throws IllegalArgumentException, so no screen is built
            // without a file id.
            val configs = info.getStringNullable("configs")?.let { parse(JiFileViewConfigs.serializer(), it) }
                    ?: throw IllegalArgumentException("JiFileViewConfigs is required")
            return JiFileViewModule(info.id, info.parent, configs).module.extend(injector).directDI.instance()
        }
    }
}
