/*
 * Defines the day-planner view controller and how it is described by a ViewControllerInfo and
 * rebuilt from one. view() stores the date under a "date" argument in serialized string form, and
 * newInstance reads it back. newInstance then builds a DayPlannerModule, extends the given
 * injector with it and resolves the controller from the extended container.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.formatForId
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.toSerializable
import utils.extend

/**
 * The first two base-class arguments are resolved from the injector by type, which is inferred
 * from the base class's generic parameters.
 */
class DayPlannerViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<DayPlannerViewState, DayPlannerCoordinator, DayPlannerEvent>(
    injector.directDI.instance(),
    injector.directDI.instance(),
    injector,
    mutableMapOf(),
    parentViewControllerId
) {

    companion object {
        fun view(date: DateTimeDate): ViewControllerInfo {

            // The "date" key must match the key that newInstance reads with
            // getDateTimeDateSerializable.
            return ViewControllerInfo(
                "DayPlanner",
                mapOf(
                    "date" to date.toSerializable().stringify()
                ),
                date.formatForId()
            )
        }

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): DayPlannerViewController {
            val id = info.id
            val parent = info.parent
            // When no date can be read, a DateTimeDate built with no arguments is used.
            val date = info.getDateTimeDateSerializable("date")?.toDateTimeDate() ?: DateTimeDate()
            return DayPlannerModule(id, parent, date).module.extend(injector).directDI.instance()
        }
    }

    override fun DayPlannerViewState.toMap() = toRD().toMap()

}
