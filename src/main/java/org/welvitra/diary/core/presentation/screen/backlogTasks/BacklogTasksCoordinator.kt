/*
 * Runs the backlog-tasks screen on the shared coordinator base under the name "BacklogTasks".
 * Construction starts event emission and then fires one backlog query right away.
 */
package org.welvitra.diary.core.presentation.screen.backlogTasks

import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class BacklogTasksCoordinator(
    viewState: BacklogTasksViewState,
    eventComposer: BacklogTasksEventComposer,
    resultComposer: BacklogTasksResultComposer
) : BaseCoordinator<BacklogTasksViewState, BacklogTasksEvent, BacklogTasksEventComposer>("BacklogTasks",
    viewState,
    eventComposer,
    resultComposer){
    init {
        startEventEmission()
        fireEvent(QueryBacklogTasksEvent)
        // Every date-scheduler database update fires the same query again, passed through
        // debounceMillisMain(200L) first, and the subscription is disposed on destroy.
        disposeOnDestroy(EventBus.onDatabasesUpdated(DateSchedulerModel).debounceMillisMain(200L).subscribeThreadLocal {
            fireEvent(QueryBacklogTasksEvent)
        })
    }
}
