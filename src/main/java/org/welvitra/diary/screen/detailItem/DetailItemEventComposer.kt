package org.welvitra.diary.screen.detailItem

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.data.repository.Repositories

class DetailItemEventComposer(val viewState: DetailItemViewState, val repositories: Repositories) : BaseEventComposer<DetailItemEvent>() {
    /**
     * Only undo-consume events become a use case. Any other event type yields no action here.
     */
    override fun toActionObservable(events: Observable<DetailItemEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(UndoConsumeTodoSectionEvent::class.java).map { TodoSectionUseCase.UndoConsumed(it.todoSection, repositories) }
        )
    }
}
