/*
 * Turns screen events into use cases. A load reads block info and range from the shared view state
 * when toUseCase runs, so each load uses current values.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

import business.useCase.PlannerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class BlocksOfTypeOfRangeEventComposer(
    val viewState: BlocksOfTypeOfRangeViewState,
    val injector: DirectDI
) : EventComposer<BlocksOfTypeOfRangeEvent> {
    override fun toUseCase(event: BlocksOfTypeOfRangeEvent): List<UseCase> {
        // This needs no else branch because the event type is sealed.
        return when(event) {
            is LoadEvent -> {
                listOf(PlannerUseCase.GetBlocksOfTypeOfRange(viewState.blockInfo, viewState.range, injector.getRepositories()))
            }
        }
    }
}
