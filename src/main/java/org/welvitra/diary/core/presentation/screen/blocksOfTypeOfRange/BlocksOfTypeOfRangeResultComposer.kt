/*
 * Turns use case results into new view states. A successful GetBlocksOfTypeOfRange result passes
 * its blocks to gotData, and every other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

import business.useCase.PlannerUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class BlocksOfTypeOfRangeResultComposer(
    viewState: BlocksOfTypeOfRangeViewState
) : BaseResultComposer<BlocksOfTypeOfRangeViewState>(viewState) {
    override fun updateState(
        result: UseCaseResult,
        state: BlocksOfTypeOfRangeViewState
    ): BlocksOfTypeOfRangeViewState {
        // Returning super.updateState for unmatched results keeps the base class's shared handling
        // instead of leaving the state unchanged.
        return when(result) {
            is PlannerUseCase.GetBlocksOfTypeOfRange.Success -> state.gotData(result.blocks)
            else -> super.updateState(result, state)
        }
    }
}
