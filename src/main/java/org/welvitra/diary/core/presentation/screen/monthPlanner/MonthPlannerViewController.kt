/*
 * Builds the month-planner screen controller from saved screen info: newInstance recovers the ids
 * and month, layers a fresh MonthPlannerModule over the given injector, and resolves the
 * controller from that combined container, which also supplies the base class's injected
 * constructor arguments.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.DateTimeMonthSerializable

import utils.extend

class MonthPlannerViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI) :
    BaseKodeinViewController<MonthPlannerViewState, MonthPlannerCoordinator, MonthPlannerEvent>(
        injector.instance(), injector.instance(), injector, parentViewControllerId = parentViewControllerId) {

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): MonthPlannerViewController {

            val id: ViewControllerId = info.id
            val parent = info.parent
            // When no month entry is stored and the lookup yields null, a default DateTimeMonth()
            // is used instead.
            val month: DateTimeMonth = info.getSerializable("month", DateTimeMonthSerializable.serializer())?.toDateTimeMonth() ?: DateTimeMonth()
            return MonthPlannerModule(id, parent, month).module.extend(injector).directDI.instance()
        }
    }


    /**
     * The state is first converted with toRD(), and that result is mapped.
     */
    override fun MonthPlannerViewState.toMap() = toRD().toMap()

}
