package org.welvitra.diary.core.presentation.screen.onDueTodos

import com.badoo.reaktive.observable.doOnBeforeNext
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class OnDueTodosCoordinator(queryOnStart: Boolean,
                            repositories: Repositories,
                            viewState: OnDueTodosViewState,
                            eventComposer: OnDueTodosEventComposer,
                            resultComposer: OnDueTodosResultComposer
) : BaseCoordinator<OnDueTodosViewState, OnDueTodosEvent, OnDueTodosEventComposer>(
"OnDueTodos", viewState, eventComposer, resultComposer){

    init {
        // Emission starts before the first query is fired.
        startEventEmission()
        if (queryOnStart) fireEvent(QueryOnDueTodosEvent)
        // Re-query whenever todo sections or todos change
        disposeOnDestroy(EventBus.onDatabasesUpdated(TodoSectionModel, TodoModel).debounceMillisMain(100).doOnBeforeNext { loge { "OnDueTodosCoordinator dataChanged" } }.subscribeThreadLocal {
            // The 100 ms debounce turns a burst of database updates into a single re-query.
            fireEvent(QueryOnDueTodosEvent)
        })
    }
}
