/*
 * Folds results into the comments list view state: a CommentableReady result becomes an Item of
 * its commentable set on the state, and every other result goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.commentsList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.extensionFunction.toItem

class CommentsListResultComposer(viewState: CommentsListViewState): BaseResultComposer<CommentsListViewState>(viewState) {
    override fun updateState(result: Result, state: CommentsListViewState): CommentsListViewState {
        return when(result) {
            is CommentableReady ->  state.setCommentable(result.commentable.toItem())
            else -> super.updateState(result, state)
        }
    }
}
