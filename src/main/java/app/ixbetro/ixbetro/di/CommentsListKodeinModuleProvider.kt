/*
 * Builds a Kodein DI module that wires the comments list feature for one parent view. The comments
 * view state and coordinator are singletons here, and the coordinator is handed the supplied
 * entities list coordinator directly. The generic entities list view state and coordinator are
 * bound to the objects from the given module, so anything resolving them gets those same
 * instances.
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListEventComposer
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListResultComposer
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListViewState
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class CommentsListKodeinModuleProvider (
    val parentViewId: String,
    val entitiesListModule: EntitiesListModule<Comment>
) {
    /**
     * The module name joins the parent id and a suffix, so "feed" gives "feedCommentsList".
     */
    val kodeinModule = DI.Module(parentViewId + "CommentsList") {

        bind<CommentsListViewState>() with singleton { CommentsListViewState() }
        bind<CommentsListCoordinator>() with singleton {
            // Each instance() is resolved from the enclosing container, and viewState gets the
            // singleton bound just above.
            CommentsListCoordinator(
                    entitiesListCoordinator = entitiesListModule.coordinator,
                    photoStorage = instance(),
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = CommentsListEventComposer(instance(), instance(), instance()),
                    resultComposer = CommentsListResultComposer(instance())
            )
        }
        // The singleton returns the existing object from entitiesListModule rather than building a
        // new one.
        bind<EntitiesListViewState<Comment>>() with singleton { entitiesListModule.viewState }
        bind<EntitiesListCoordinator<Comment>>() with singleton { entitiesListModule.coordinator }
    }
}
