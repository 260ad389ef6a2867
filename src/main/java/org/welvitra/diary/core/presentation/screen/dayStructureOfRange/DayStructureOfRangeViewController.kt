/*
 * Exposes the day-structure view state as a map through toRD and creates controllers from screen
 * info. newInstance reads the range, builds a DayStructureOfRangeModule, extends the given
 * injector with it, and resolves the controller there, so the controller and coordinator share one
 * module's singletons.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.DateRangeSerializable

import utils.extend

class DayStructureOfRangeViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI): BaseKodeinViewController<DayStructureOfRangeViewState, DayStructureOfRangeCoordinator, DayStructureOfRangeEvent>(
    viewState = injector.instance<DayStructureOfRangeViewState>(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewControllerId
) {
    override fun DayStructureOfRangeViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): DayStructureOfRangeViewController {
            val id = info.id
            val parent = info.parent
            // The params map must hold a serialized date range under "range". It is parsed and
            // converted to a DateRange before the module is built.
            val range = DateRangeSerializable.serializer().parse(info.params.getStringFromMap("range")).toDateRange()
            val newInjector = DayStructureOfRangeModule(id, parent, range).module.extend(injector)
            return newInjector.instance()
        }
    }
}
