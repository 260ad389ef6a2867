/*
 * Controller for the task-metadata screen. newInstance builds a per-screen container from the view
 * info and resolves the controller from it. The base class receives the state and coordinator
 * bound there, and the state is turned into a map by way of toRD.
 */
package org.welvitra.diary.core.presentation.screen.taskMetadata

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.extend
import presentation.communication.ViewControllerId

class TaskMetadataViewController(val viewId: String,
                                 parentViewId: String?,
                                 injector: DirectDI)
    :
        BaseKodeinViewController<TaskMetadataViewState, TaskMetadataCoordinator, TaskMetadataEvent>(
                viewState = injector.instance(),
                coordinator = injector.instance(),
                injector = injector
        ) {
    /**
     * The id pairs the fixed screen name with the view id, so metadata screens are told apart by
     * viewId.
     */
    override val id = ViewControllerId("TaskMetadata", viewId)

    override fun TaskMetadataViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewInfo, injector: DirectDI): TaskMetadataViewController {
            val viewId = info.viewId
            // The "id" parameter becomes the task and "detailed" sets loadSessions. Each call
            // builds a new module, so each screen instance gets its own singleton state and
            // coordinator.
            val extendedInjector = (TaskMetadataModule(
                    viewId = viewId,
                    parentViewId = info.parentViewId,
                    task = info.getStringParams("id"),
                    loadSessions = info.getBoolean("detailed")
            ).module.extend(injector)).directDI
            // This resolves the controller binding from the new container, which constructs it
            // with viewId, parentViewId and that container's directDI.
            return extendedInjector.instance()
        }
    }
}
