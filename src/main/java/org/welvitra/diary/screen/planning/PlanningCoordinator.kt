package org.welvitra.diary.screen.planning

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator
import org.welvitra.diary.feature.notesList.NotesListCoordinator

class PlanningCoordinator(val container: Item<out DetailItem>?,
                          val notesListCoordinator: NotesListCoordinator,
                          val onDueTodosCoordinator: OnDueTodosCoordinator,
                          val repositories: Repositories,
                          viewState: PlanningViewState,
                          eventComposer: PlanningEventComposer,
                          resultComposer: PlanningResultComposer)
    : BaseCoordinator<PlanningViewState, PlanningEvent, PlanningEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        onDueTodosCoordinator.onQuerySuccessWithTodaySize().subscribe {
            // A count of 3 fires QueryTodosDoneHasTodos, while zero or any non-positive count
            // fires QueryTodosDoneEmpty.
            if (it > 0) fireResult(QueryTodosDoneHasTodos)
            else fireResult(QueryTodosDoneEmpty)
        }.disposeOnDestroy()
        container?.apply {
            loadContainer(container)
            // Updates are delivered on the main scheduler, so reloads triggered this way run
            // there.
            EventBus.onSingleItemUpdated(container).observeOn(DI.schedulers.main).subscribe(SingleItemUpdateConsumer<Any>(container, this@PlanningCoordinator)).disposeOnDestroy()
        }
    }

    internal fun loadContainer(container: Item<out DetailItem>) {
        // A null lookup fires nothing and leaves the previous containerData in place.
        val container = repositories.getItemBlocking(container)
        container?.apply {
            fireResult(GotContainer(container))
        }
    }

    override fun destroy() {
        notesListCoordinator.destroy()
        onDueTodosCoordinator.destroy()
        super.destroy()
    }
}
