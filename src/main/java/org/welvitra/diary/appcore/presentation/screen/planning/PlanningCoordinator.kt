package org.welvitra.diary.appcore.presentation.screen.planning

import com.badoo.reaktive.observable.observeOn
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarCoordinator
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class PlanningCoordinator(
        val container: Item<out DetailItem>?,
        // features
        val planningCalendarCoordinator: PlanningCalendarCoordinator,
        val todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
        val notesListCoordinator: NotesListCoordinator,
        // other
        val repositories: Repositories,
        viewState: PlanningViewState,
        eventComposer: PlanningEventComposer,
        resultComposer: PlanningResultComposer): BaseCoordinator<PlanningViewState, PlanningEvent, PlanningEventComposer>("Planning", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()

        // handle result from Todo list feature
        disposeOnDestroy(todosOfTheDayCoordinator.onQueryTodaySuccessWithSize().subscribe {
            // A count of zero or less counts as empty; for example, 3 gives QueryTodosDoneHasTodos
            // and 0 gives QueryTodosDoneEmpty.
            fireResult(if (it > 0) QueryTodosDoneHasTodos else QueryTodosDoneEmpty)
        })

        // handle date changed from calendar feature
        planningCalendarCoordinator.onSelectedDateChanged {
            todosOfTheDayCoordinator.query(it)
        }

        container?.also { container ->
            loadContainer(container)
            // Each update of this same item triggers a fresh blocking load, and the subscription
            // is released when the coordinator is destroyed.
            EventBus.onSingleItemUpdated(container)
                    .observeOn(DI.schedulers.main)
                    .subscribeThreadLocal {
                        loadContainer(container)
                    }.disposeOnDestroy()
        }
    }

    fun loadContainer(it: Item<out DetailItem>) {
        // The lookup blocks the calling thread; a null item fires no result, so the view state
        // keeps its earlier data.
        getItemBlocking(repositories, it)?.let {container ->
            fireResult(GotContainer(container))
        }
    }

    /**
     * The three feature coordinators are destroyed together with this one, then the base class
     * cleanup runs last.
     */
    override fun destroy() {
        planningCalendarCoordinator.destroy()
        todosOfTheDayCoordinator.destroy()
        notesListCoordinator.destroy()
        super.destroy()
    }
}
