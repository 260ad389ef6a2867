/*
 * Holds the mutable state of the planner history screen: the block filter, the optional type
 * filter, the limit, the loaded planner items and the loading and hasMore flags. started records a
 * new request's parameters and sets loading, and gotResult applies a result only when its block,
 * types and limit match what is stored. started must therefore run before its matching gotResult.
 * Both methods call renderContent and return this same instance.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import component.BlockFilter

import entity.support.ui.UIScheduledItem

import org.welvitra.diary.core.component.architecture.ViewState

import utils.NonEmptyList

import value.ScheduledItemType

/**
 * The defaults start in a loading state with an empty history, a limit of 100, no type filter and
 * hasMore set to true.
 */
class PlannerHistoryViewState(
        block: BlockFilter,
        history: List<UIScheduledItem.Planner> = listOf(),
        isLoading: Boolean = true,
        limit: Long = 100,
        types: NonEmptyList<ScheduledItemType>? = null,
        hasMore: Boolean = true
): ViewState() {
    var block: BlockFilter = block
    var history: List<UIScheduledItem.Planner> = history
    var isLoading: Boolean = isLoading
    var limit: Long = limit
    var types: NonEmptyList<ScheduledItemType>? = types
    var hasMore = hasMore

    override fun resetTransientState() {
        super.resetTransientState()
    }


    fun started(block: BlockFilter, types: NonEmptyList<ScheduledItemType>?, limit: Long): PlannerHistoryViewState {
        this.block = block
        this.types = types
        this.limit = limit
        // History is not cleared here, so the previous items stay in the state until a matching
        // result replaces them.
        this.isLoading = true
        renderContent()
        return this
    }

    fun gotResult(history: List<UIScheduledItem.Planner>,
                  limit: Long,
                  hasMore: Boolean,
                  block: BlockFilter,
                  types: NonEmptyList<ScheduledItemType>?
    ): PlannerHistoryViewState {
        // Ignore results that belong to an outdated request
        if (this.types == types
                && this.limit == limit
                && this.block == block
        ) {
            this.history = history
            this.hasMore = hasMore
            isLoading = false
            renderContent()
        }
        return this
    }

}
