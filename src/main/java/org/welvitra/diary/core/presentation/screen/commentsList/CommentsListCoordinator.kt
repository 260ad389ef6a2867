/*
 * Coordinates the comments list of a commentable item. Loading and result counts go to a wrapped
 * generic entities-list coordinator. Comment events pass through the event composer into use
 * cases, and their results update the shared view state.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator

/**
 * The default composers are built from the same viewState and repositories passed in, so both act
 * on one state object.
 */
class CommentsListCoordinator(
        val entitiesListCoordinator: EntitiesListCoordinator<Comment>,
        repositories: Repositories,
        viewState: CommentsListViewState,
        eventComposer: CommentsListEventComposer = CommentsListEventComposer(viewState, repositories),
        resultComposer: CommentsListResultComposer = CommentsListResultComposer(viewState)

) : BaseCoordinator<CommentsListViewState, CommentsListEvent, CommentsListEventComposer>("CommentsList", viewState, eventComposer, resultComposer) {

    /**
     * Event emission starts during construction, before any load call is made.
     */
    init {
        startEventEmission()
    }

    override fun destroy() {
        // Tears down the wrapped list coordinator before the base teardown runs.
        entitiesListCoordinator.destroy()
        super.destroy()
    }

    fun load(item: Item<out Commentable>) {
        entitiesListCoordinator.query(QueryBuilder.commentsOfCommentable(item))
    }

    fun onLoadCommentsResultCount(action: (Int) -> Unit) {
        // Every count emitted by the list coordinator is forwarded to action, and each call adds
        // another subscription.
        entitiesListCoordinator.onResultCount().subscribe { action(it) }
    }
}
