package org.welvitra.diary.appcore.presentation.feature.onDueTodos

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.extensionFunction.debounceMillis
import org.welvitra.diary.appcore.extensionFunction.loge

class OnDueTodosCoordinator(queryOnStart: Boolean,
                            repositories: Repositories,
                            viewState: OnDueTodosViewState,
                            eventComposer: OnDueTodosEventComposer,
                            resultComposer: OnDueTodosResultComposer
)
    : BaseCoordinator<OnDueTodosViewState, OnDueTodosEvent, OnDueTodosEventComposer>
        (
        viewState,
        eventComposer,
        resultComposer
) {

    init {
        // Keep this ahead of the fireEvent calls below so the first query goes into pipelines that
        // are already set up.
        coordinateDataStreamAndStartEventEmission()
        if (queryOnStart) fireEvent(QueryOnDueTodosEvent)

        // listen database event
        val dataChanged = EventBus.onDatabasesUpdated(TodoSectionModel, TodoModel).debounceMillis(100)
        // Updates to either model pass through the 100 ms debounce before they trigger a new
        // query, and the subscription is released when the coordinator is destroyed.
        dataChanged
                .doOnNext { loge { "OnDueTodosCoordinator dataChanged" } }
                .subscribe {
                   fireEvent(QueryOnDueTodosEvent)
                }
                .let { disposeOnDestroy(it) }


    }

    /**
     * Watches only Success results of the on-due query and maps each one to the size of its today
     * list; for example, three sections due today emit 3.
     */
    fun onQuerySuccessWithTodaySize(): Observable<Int> {
        return observeForResult(TodoUseCase.GetOnDueTodoSections.Success::class.java)
                .map { it.onDueTodoSections.today.size }
    }

}
