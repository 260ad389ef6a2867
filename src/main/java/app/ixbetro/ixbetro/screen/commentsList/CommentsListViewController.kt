/*
 * Wires the comments-list feature into the shared child view-controller base. The base gets two
 * objects resolved from the injector, the parent view id, the name "CommentsList" and the injector
 * itself; this class adds how a state becomes a map and how a UI event becomes a comments-list
 * event.
 */
package app.ixbetro.ixbetro.screen.commentsList

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import app.ixbetro.ixbetro.screen.entitiesList.EntitiesListViewController
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListEvent
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListStringsHelper
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class CommentsListViewController (parentViewId: String, entitiesListViewController: EntitiesListViewController<Comment>, injector: DirectDI):
        BaseKodeinViewControllerChild<CommentsListViewState, CommentsListCoordinator, CommentsListEvent>(injector.instance(), injector.instance(), parentViewId, "CommentsList", injector) {

    init {
        // Lifecycle setup runs once, during construction.
        setupLifecycle()
    }

    /**
     * The state is flattened in two steps: first into its render-data form, then into a key-value
     * map.
     */
    override fun CommentsListViewState.toMap(): Map<String, Any?> = this.toRD().toMap()

    /**
     * UI event translation is left entirely to the strings helper.
     */
    override fun convertToEvent(uiEvent: UIEvent): CommentsListEvent = CommentsListStringsHelper.toEvent(uiEvent)
}
