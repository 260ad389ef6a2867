/*
 * Attaches the comments list to a parent view. It pulls its view state and coordinator from the
 * injector, which must already hold the bindings made by the comments-list DI module.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.entity.Comment
import app.ixbetro.ixbetro.screen.entitiesList.EntitiesListViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance

class CommentsListViewController(
        parentViewId: String,
        entitiesListViewController: EntitiesListViewController<Comment>,
        injector: DirectDI

) : BaseKodeinViewControllerChild<CommentsListViewState, CommentsListCoordinator, CommentsListEvent>(
        injector.instance<CommentsListViewState>(),
        injector.instance<CommentsListCoordinator>(),
        parentViewId,
        "CommentsList",
        injector

) {
    /**
     * The state is flattened to a map by way of its toRD() form.
     */
    override fun CommentsListViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
