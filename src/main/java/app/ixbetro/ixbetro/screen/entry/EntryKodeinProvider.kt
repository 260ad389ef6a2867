/*
 * Builds a per-screen dependency container for viewing or editing one diary entry, layered on a
 * views-scope injector plus the comments-list module. Every binding is a singleton, so each object
 * is created once per container on first lookup and then shared. Because the lambdas read entryId
 * and newItemInfo when first resolved, reassigning these vars only matters before that first
 * lookup. As a data class, equality and hashing cover only the constructor values, not the
 * container.
 */
package app.ixbetro.ixbetro.screen.entry

import app.ixbetro.ixbetro.di.CommentsListKodeinModuleProvider
import app.ixbetro.ixbetro.di.EntitiesListModule
import app.ixbetro.ixbetro.screen.commentsList.CommentsListViewController
import app.ixbetro.ixbetro.screen.entitiesList.EntitiesListViewController
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.EntryEventComposer
import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo
import org.welvitra.diary.appcore.presentation.screen.entry.EntryResultComposer
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState
import org.welvitra.diary.core.data.NewItemInfo
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.*

data class EntryKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        var entryId: String?,
        var newItemInfo: NewItemInfo?,
        val onEditing: Boolean,
        val newForToWrite: Boolean
) {
    // The container is built when the provider is constructed, but each singleton body runs only
    // on first resolution.
    val kodein = DI.direct {
        // Lookups with no local binding, such as data, permissionHelper or repositories, are
        // served by this parent container or the imported comments module.
        extend(viewsScopeInjector)
        import(CommentsListKodeinModuleProvider(viewId, EntitiesListModule(viewId, CommentModel, null, viewsScopeInjector)).kodeinModule)

        // When no NewItemInfo was passed, a default-constructed one is bound, so lookups of
        // NewItemInfo never get null.
        bind<NewItemInfo>() with singleton { newItemInfo ?: NewItemInfo() }
        // The first flag is true only when a NewItemInfo was passed; for example, newItemInfo =
        // null and entryId = "abc" gives false plus the default NewItemInfo from above.
        bind<EntryInfo>() with singleton { EntryInfo(newItemInfo != null, instance(), entryId, onEditing, newForToWrite) }
        // isNewNoneIdEntry depends only on entryId being null, regardless of newItemInfo.
        bind<EntryViewState>() with singleton {
            // The start mode comes from EntryInfo.startWithEditMode: EDIT when true, VIEW
            // otherwise.
            EntryViewState(
                    mode = if (instance<EntryInfo>().startWithEditMode) EntryViewState.Mode.EDIT else EntryViewState.Mode.VIEW,
                    isNewNoneIdEntry = entryId == null,
                    isNewForToWrite = newForToWrite
            )
        }
        bind<EntryCoordinator>() with singleton {
            // The event and result composers are built inline, not bound, so only this coordinator
            // holds them, and they share its EntryInfo and view-state singletons.
            EntryCoordinator(
                    entryInfo = instance(),
                    data = instance(),
                    permissionHelper = instance(),
                    preference = instance(),
                    photoStorage = instance(),
                    commentsListCoordinator = instance(),
                    newItemResourceStorage = instance(),
                    swatchExtractor = instance(),
                    viewState = instance(),
                    eventComposer = EntryEventComposer(
                            permissionHelper = instance(),
                            photoStorage = instance(),
                            entryInfo = instance(),
                            viewState = instance(),
                            repositories = instance(),
                            placeFinder = instance(),
                            coordinateProvider = instance(),
                            processKeeper = instance(),
                            environment = instance(),
                            swatchExtractor = instance(),
                            reminderScheduler = instance(),
                            connectivity = instance(),
                            photosUploader = instance(),
                            photosDownloader = instance(),
                            preference = instance()
                    ),
                    resultComposer = EntryResultComposer(
                            viewState = instance()
                    )
            )
        }
        bind<EntitiesListViewController<Comment>>() with singleton {
            // The injector argument is this container itself, so the controller can resolve
            // further bindings from this screen's scope.
            EntitiesListViewController<Comment>(
                    parentViewId = viewId,
                    viewState = instance(),
                    coordinator = instance(),
                    injector = directDI
            )
        }
        bind<CommentsListViewController>() with singleton {
            // The comments-list controller wraps the EntitiesListViewController<Comment> singleton
            // bound above.
            CommentsListViewController(
                    parentViewId = viewId,
                    entitiesListViewController = instance(),
                    injector = directDI
            )
        }
        bind<EntryViewController>() with singleton {
            // Resolving this controller first creates the comments-list controller, which in turn
            // creates the entities-list controller.
            EntryViewController(
                    viewId = viewId,
                    commentsList = instance(),
                    injector = directDI
            )
        }
    }
}
