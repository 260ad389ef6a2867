/*
 * Turns each ToggleFinishEvent into a use case that flips a progress item's finished state. The
 * use case is keyed by the item's id and backed by the injected repositories.
 */
package org.welvitra.diary.appcore.presentation.screen.progressCards

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.ProgressUseCase
import org.welvitra.diary.appcore.data.repository.Repositories

class ProgressCardsEventComposer(val repositories: Repositories): BaseEventComposer<ProgressCardsEvent>() {
    override fun toActionObservable(events: Observable<ProgressCardsEvent>): ArrayList<Observable<out UseCase>> =
            arrayListOf(events.ofType(ToggleFinishEvent::class.java).map {
                // The direction comes from the event's progress snapshot: isEnd true gives
                // MarkAsNotFinished, and false gives MarkAsFinished. The cast gives both branches
                // one UseCase element type.
                when {
                    it.progress.isEnd -> ProgressUseCase.MarkAsNotFinished(it.progress.id, repositories)
                    else -> ProgressUseCase.MarkAsFinished(it.progress.id, repositories)
                } as UseCase })
}
