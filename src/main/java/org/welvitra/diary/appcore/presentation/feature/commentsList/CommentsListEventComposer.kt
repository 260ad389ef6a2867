/*
 * Turns comments list events into use cases. Each event type is filtered out of the shared stream
 * and mapped to a comment save, a comment delete or a mood change, all given the repositories and,
 * for saves, the photo storage. Events of any other subtype match no filter and yield no use case.
 */
package org.welvitra.diary.appcore.presentation.feature.commentsList

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy
import entity.entityData.toMoodAndFeels

class CommentsListEventComposer(
        val viewState: CommentsListViewState,
        val repositories: Repositories,
        val photoStorage: PhotoStorage
): BaseEventComposer<CommentsListEvent>(){
    override fun toActionObservable(events: Observable<CommentsListEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(UpdateCommentEvent::class.java).map { CommentUseCase.Save(it.comment.applyChangeCopy {
                    // Only the text field changes before the comment is handed to Save.
                    text = it.text
                }, repositories, photoStorage)},
                events.ofType(DeleteCommentEvent::class.java).map { CommentUseCase.Delete(it.comment.id, repositories) },
                events.ofType(SetMoodEvent::class.java).map { MoodUseCase.SetMood(it.mood?.toMoodAndFeels(), it.comment, repositories) }
        )
    }

}
