/*
 * Exposes the all-tasks screen as a view controller whose state, when mapped, is first turned into
 * RDAllTasksState render data and then flattened by RDAllTasksState.toMap into a string-keyed map.
 * Its view state and coordinator are resolved from the injector it is given.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.screen.allTasks.TaskListConfigs
import serializable.TaskListConfigsSerializable
import utils.extend

class AllTasksViewController(
        override val id: ViewControllerId,
        parentViewControllerId : ViewControllerId?,
        injector: DirectDI,
        override val children: Map<ViewControllerId, ViewController<*, *>>
): BaseKodeinViewController<AllTasksViewState, AllTasksCoordinator, AllTasksEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewControllerId
) {

    /**
     * Goes through the render data conversion rather than reading view state fields directly, so
     * the map's keys are the ones RDAllTasksState.toMap writes.
     */
    override fun AllTasksViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * Builds the controller from an AllTasksModule that is given the id, parent and configs,
         * rather than calling the constructor directly.
         */
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): AllTasksViewController {
            // If no configs come with the info, or their conversion yields null, the screen falls
            // back to TaskListConfigs(null).
            val configs = info.getConfigsOrNull(TaskListConfigsSerializable.serializer())?.toTaskListConfigs() ?: TaskListConfigs(null)
            val module = AllTasksModule(info.id, info.parent, configs)
            return module.module.extend(injector).instance()
        }
    }
}
