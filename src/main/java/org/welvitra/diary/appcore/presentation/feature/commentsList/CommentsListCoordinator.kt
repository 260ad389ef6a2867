/*
 * Drives the comments list of one Commentable, combining the base coordinator's event and result
 * streams with a child EntitiesListCoordinator that loads and counts Comment entries. Callers hand
 * over the commentable through commentableReady, which records it in the view state and then
 * starts the comment query. destroy tears down the child before the base.
 */
package org.welvitra.diary.appcore.presentation.feature.commentsList

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator

class CommentsListCoordinator(
        val entitiesListCoordinator: EntitiesListCoordinator<Comment>,
        photoStorage: PhotoStorage,
        repositories: Repositories,
        viewState: CommentsListViewState,
        eventComposer: CommentsListEventComposer = CommentsListEventComposer(viewState, repositories, photoStorage),
        resultComposer: CommentsListResultComposer = CommentsListResultComposer(viewState)
): BaseCoordinator<CommentsListViewState, CommentsListEvent, CommentsListEventComposer>(
        viewState, eventComposer, resultComposer
) {

    init {
        coordinateDataStreamAndStartEventEmission()
    }

    /**
     * The count comes from the child coordinator, not this one.
     */
    fun onLoadCommentsResultCount(): Observable<Int> = entitiesListCoordinator.onResultCount()

    /**
     * The result is fired before the query starts, so the view state receives the commentable
     * first.
     */
    fun commentableReady(commentable: Commentable) {
        fireResult(CommentableReady(commentable))
        entitiesListCoordinator.query(QueryBuilder.commentsOfCommentable(commentable))
    }

    override fun destroy() {
        loge {"CommentsListCoordinator destroy: " }
        entitiesListCoordinator.destroy()
        super.destroy()
    }

}
