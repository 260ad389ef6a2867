/*
 * Maps each ViewEntity event to the use cases that answer it. When there is an item, the result
 * loads it through repositories taken from the injector. When there is none, the result is a
 * placeholder. A replacement adds HandleByCoordinator after the load or placeholder.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories
import entity.Entity

class ViewEntityEventComposer(val viewState: ViewEntityViewState, val injector: DirectDI): EventComposer<ViewEntityEvent> {
    /**
     * LoadEvent reads viewState.item at call time, so each debounced reload loads whichever item
     * the state holds then.
     */
    override fun toUseCase(event: ViewEntityEvent): List<UseCase> {
        val repositoryRequiredInjector = injector
        // For ReplaceEvent, let is called without ?., so a null entity or a null toItem result
        // still reaches it, giving the placeholder; the list then always has two entries.
        return when (event) {
            is LoadEvent -> viewState.item.let { item ->
                listOf(
                    if (item == null) JustResult(ToPlaceHolder)
                    else EntityUseCase.Load(
                        item,
                        repositoryRequiredInjector.getRepositories()
                    ))
            }

            is ReplaceEvent -> event.entity?.toItem<Entity>().let { item ->
                listOf(
                    if (item == null) JustResult(ToPlaceHolder)
                    else
                        EntityUseCase.Load(
                            item,
                            repositoryRequiredInjector.getRepositories()
                        ),
                    HandleByCoordinator
                )
            }
        }
    }
}
