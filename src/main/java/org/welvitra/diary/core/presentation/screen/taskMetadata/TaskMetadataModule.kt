/*
 * Builds the dependency container for a single task-metadata screen. The view state is created
 * from the task id and the sessions flag. The coordinator and the view controller both resolve
 * that same singleton state, so they share one state object.
 */
package org.welvitra.diary.core.presentation.screen.taskMetadata

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TaskMetadataModule(
        val viewId: String,
        val parentViewId: String?,
        val task: String,
        val loadSessions: Boolean
) {
    val module = DI.Module("TaskMetadata") {
        bind<TaskMetadataViewState>() with singleton {
            TaskMetadataViewState(task, loadSessions)
        }

        bind<TaskMetadataCoordinator>() with singleton {
            // The result composer's instance() resolves the view state singleton, because its
            // constructor takes a TaskMetadataViewState. The event composer also receives this
            // container's directDI.
            TaskMetadataCoordinator(instance(), TaskMetadataEventComposer(instance(), directDI), TaskMetadataResultComposer(instance()))
        }

        bind<TaskMetadataViewController>() with singleton {
            TaskMetadataViewController(viewId, parentViewId, directDI)
        }
    }
}
