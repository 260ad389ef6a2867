/*
 * Calendar screen controller created from serialized screen info. It decodes the configs and
 * builds the module with them. It then resolves itself from the injector extended by that module,
 * together with the state and coordinator bound there.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.PastFutureCalendarConfigsSerializable
import utils.extend

class PastFutureCalendarViewController(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
)
    : BaseKodeinViewController<PastFutureCalendarViewState, PastFutureCalendarCoordinator, PastFutureCalendarEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewControllerId
) {

    /**
     * The state is converted in two steps: first to its toRD() form, then to a map, which is what
     * this controller exposes.
     */
    override fun PastFutureCalendarViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): PastFutureCalendarViewController {
            val id = info.id
            val parent = info.parent
            // The configs arrive serialized inside info and are decoded with the kotlinx
            // serializer before being turned into domain configs.
            val configsSerializable = info.getConfigs(PastFutureCalendarConfigsSerializable.serializer())
            val configs = configsSerializable.toPastFutureCalendarConfigs()
            val module = PastFutureCalendarModule(id, parent, configs).module
            // The controller is not constructed here directly. Resolving it from the extended
            // container gives it the module's singleton state and coordinator.
            return module.extend(injector).directDI.instance()
        }
    }
}
