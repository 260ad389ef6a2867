/*
 * Builds a DI module for a comments list placed under a parent screen. The view state and
 * coordinator are singletons within that module. The entities-list view state and coordinator are
 * taken from the given entitiesListModule.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator
import app.ixbetro.ixbetro.di.EntitiesListModule
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListViewState
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class CommentsListKodeinModuleProvider(
        val parentViewId: String,
        val entitiesListModule: EntitiesListModule<Comment>
) {
    /**
     * The parent id prefix gives each parent screen its own module name; for example, parent id
     * "Entry" yields "EntryCommentsList".
     */
    val kodeinModule = DI.Module("${parentViewId}CommentsList") {
        bind<CommentsListViewState>() with singleton { CommentsListViewState() }
        bind<CommentsListCoordinator>() with singleton {
            // The composers resolve the same singleton view state and repositories as the
            // coordinator, which matches what its default arguments would build.
            CommentsListCoordinator(
                    entitiesListCoordinator = entitiesListModule.coordinator,
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = CommentsListEventComposer(instance(), instance()),
                    resultComposer = CommentsListResultComposer(instance())
            )
        }
        // Re-exposes the supplied module's list state and coordinator through this container, so
        // screens resolving these types find them here.
        bind<EntitiesListViewState<Comment>>() with singleton { entitiesListModule.viewState }
        bind<EntitiesListCoordinator<Comment>>() with singleton { entitiesListModule.coordinator }
    }
}
