/*
 * Maps use-case results onto the comments-list view state, using only the base composer's
 * handling.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class CommentsListResultComposer(viewState: CommentsListViewState) : BaseResultComposer<CommentsListViewState>(viewState) {
    /**
     * Returns whatever the base class produces for every result.
     */
    override fun updateState(result: UseCaseResult, state: CommentsListViewState): CommentsListViewState {
        return super.updateState(result, state)
    }
}
