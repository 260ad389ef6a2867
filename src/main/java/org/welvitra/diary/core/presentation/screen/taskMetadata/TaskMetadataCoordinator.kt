/*
 * Coordinator for the task metadata screen that keeps it fresh by firing LoadEvent. Triggers are
 * updates to this screen's task or any change to the scheduled date item databases, merged and
 * debounced by 500 ms so a burst of updates gives one reload. startWithValue comes after the
 * debounce, so the first load runs at once instead of waiting 500 ms. The subscription is released
 * when the coordinator is destroyed.
 */
package org.welvitra.diary.core.presentation.screen.taskMetadata

import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.startWithValue
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class TaskMetadataCoordinator(viewState: TaskMetadataViewState, eventComposer: TaskMetadataEventComposer, resultComposer: TaskMetadataResultComposer) :
    BaseCoordinator<TaskMetadataViewState, TaskMetadataEvent, TaskMetadataEventComposer>("TaskMetadata", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()

        // Reload on start and whenever the task or scheduled items change
        disposeOnDestroy(
            merge(EventBus.onSingleItemUpdated(viewState.task.toItem(TaskModel)),
                EventBus.onDatabasesUpdated(ScheduledDateItemModel))
                .debounceMillisMain(500)
                .startWithValue(Any()).subscribeThreadLocal {
                    fireEvent(LoadEvent)
                }
        )
    }
}
