/*
 * Maps each screen event to the use cases that run for it, loading either the view state's item or
 * a replacement event's entity.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.repositories
import entity.Entity

class JiFileViewEventComposer(val viewState: JiFileViewViewState, val injector: DirectDI) : EventComposer<JiFileViewEvent> {
    override fun toUseCase(event: JiFileViewEvent): List<UseCase> {
        // A missing item yields only JustResult(ToPlaceHolder) instead of a load; ReplaceEvent
        // also lists HandleByCoordinator, which lets the coordinator see it and resubscribe.
        return when (event) {
            is LoadEvent -> listOf(
                    viewState.item?.let { EntityUseCase.Load(it, injector.repositories) } ?: JustResult(ToPlaceHolder)
            )
            is ReplaceEvent -> listOf(
                    event.entity?.toItem<Entity>()?.let { EntityUseCase.Load(it, injector.repositories) } ?: JustResult(ToPlaceHolder),
                    HandleByCoordinator
            )
        }
    }
}
