/*
 * Turns each comment-list event into the use cases that carry it out, all given the shared
 * repositories. An edit becomes a save with the new text, a deletion becomes a delete, and a mood
 * change becomes a mood set on the comment wrapped as an item.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.appcore.entity.support.CommentModel
import entity.entityData.toMoodAndFeels
import entity.support.toItem
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class CommentsListEventComposer(
        val viewState: CommentsListViewState,
        val repositories: Repositories
) : EventComposer<CommentsListEvent> {
    override fun toUseCase(event: CommentsListEvent): List<UseCase> {
        // The when is an expression over a sealed type with no else branch, so each new event
        // subtype needs its own branch here. A null mood reaches SetMood as null.
        return when(event) {
            is UpdateCommentEvent ->  listOf(CommentUseCase.SaveEdit(event.comment, event.text, repositories))
            is DeleteCommentEvent -> listOf(CommentUseCase.Delete(event.comment, repositories))
            is SetMoodEvent -> listOf(MoodUseCase.SetMood(event.mood?.toMoodAndFeels(), event.comment.toItem(CommentModel), repositories))
        }
    }
}
