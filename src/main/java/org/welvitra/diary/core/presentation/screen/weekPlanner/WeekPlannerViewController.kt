/*
 * Hosts the week planner screen, taking its view state and coordinator from the injector it
 * receives. Because the constructor is internal, outside code builds the controller through
 * newInstance. That method picks the week, adds a module for this screen to the given injector and
 * resolves the controller from the result.
 */
package org.welvitra.diary.core.presentation.screen.weekPlanner

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.DateTimeWeek
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.DateTimeWeekSerializable
import utils.extend
import utils.getPreferences

class WeekPlannerViewController internal constructor(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
): BaseKodeinViewController<WeekPlannerViewState, WeekPlannerCoordinator, WeekPlannerEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewControllerId
) {
    /**
     * Exposes the state to the base controller by converting it with toRD and then flattening that
     * into a map with string keys.
     */
    override fun WeekPlannerViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): WeekPlannerViewController {
            val id = info.id
            val parent = info.parent
            // Falls back to the current week when no week was passed in
            val week: DateTimeWeek = info.getSerializable("week", DateTimeWeekSerializable.serializer())?.toDateTimeWeek()
                    ?: DateTimeWeek(getPreferences(injector).getWeekStart())
            // The controller must be resolved from the extended injector, since only it holds the
            // WeekPlanner bindings that its constructor asks for.
            val newInjector = WeekPlannerModule(id, parent, week).module.extend(injector)
            return newInjector.instance()
        }
    }
}
