/*
 * Wires the timer session embeddings screen for one parent scheduled item into a DI module. Every
 * binding in it is a singleton, so the view state, coordinator and view controller resolved from
 * one container share a single view state.
 */
package org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings

import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class TimerSessionEmbeddingsModule(
    val viewControllerId: ViewControllerId,
    val parentIdentifier: ScheduledItemIdentifier
    ) {
    val module = DI.Module("TimerSessionEmbeddings") {
        bind<TimerSessionEmbeddingsViewState>() with singleton {
            TimerSessionEmbeddingsViewState(
                parentIdentifier = parentIdentifier
            )
        }
        // Both composers resolve the same view state singleton as the coordinator. Repositories is
        // not bound here and must come from the container this module extends.
        bind<TimerSessionEmbeddingsCoordinator>() with singleton {
            TimerSessionEmbeddingsCoordinator(
                parentIdentifier = parentIdentifier,
                viewState = instance(),
                eventComposer = TimerSessionEmbeddingsEventComposer(viewState = instance(), repositories = instance<Repositories>()),
                resultComposer = TimerSessionEmbeddingsResultComposer(viewState = instance())
            )
        }
        // The controller gets a null parent id and this container's directDI, so it resolves its
        // state and coordinator from these bindings.
        bind<TimerSessionEmbeddingsViewController>() with singleton {
            TimerSessionEmbeddingsViewController(viewControllerId, null, directDI)
        }
    }
}
