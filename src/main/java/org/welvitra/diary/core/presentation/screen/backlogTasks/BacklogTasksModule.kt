/*
 * Binds the backlog screen's view state, coordinator and view controller as singletons in one DI
 * module, so the pieces resolved from it share a single state object seeded with the container
 * item.
 */
package org.welvitra.diary.core.presentation.screen.backlogTasks

import entity.Organizer
import entity.support.Item
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class BacklogTasksModule(
    val viewId: String,
    val parentViewId: String?,
    val containerItem: Item<Organizer>?
) {
    val module = DI.Module("BacklogTasks") {
        bind<BacklogTasksViewState>() with singleton {
            BacklogTasksViewState(container = containerItem)
        }
        bind<BacklogTasksCoordinator>() with singleton {
            // The result composer's instance() resolves that same singleton state, so the results
            // it applies land on the state the coordinator and controller hold.
            BacklogTasksCoordinator(
                instance<BacklogTasksViewState>(),
                BacklogTasksEventComposer(instance(), directDI),
                BacklogTasksResultComposer(instance())
            )
        }
        bind<BacklogTasksViewController>() with singleton {
            BacklogTasksViewController(viewId, parentViewId, directDI)
        }
    }
}
