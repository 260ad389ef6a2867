/*
 * Builds the dependency-injection graph for one note screen. It extends a parent injector, imports
 * child modules for comments, note items and editing items, and binds the note's view state,
 * coordinator and view controllers as singletons. The constructor parameters choose which note is
 * loaded and whether the screen opens in edit mode. Controllers receive this same container as
 * `directDI`, so they resolve their dependencies from it.
 */
package app.ixbetro.ixbetro.screen.note

import app.ixbetro.ixbetro.di.CommentsListKodeinModuleProvider
import app.ixbetro.ixbetro.di.EditingNoteItemsKodeinModuleProvider
import app.ixbetro.ixbetro.di.EntitiesListModule
import app.ixbetro.ixbetro.di.NoteItemsKodeinModuleProvider
import app.ixbetro.ixbetro.screen.commentsList.CommentsListViewController
import app.ixbetro.ixbetro.screen.editingNoteItems.EditingNoteItemsViewController
import app.ixbetro.ixbetro.screen.entitiesList.EntitiesListViewController
import app.ixbetro.ixbetro.screen.noteItems.NoteItemsViewController
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListViewState
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator
import org.welvitra.diary.appcore.presentation.screen.note.NoteEventComposer
import org.welvitra.diary.appcore.presentation.screen.note.NoteResultComposer
import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState
import org.welvitra.diary.core.data.NewItemInfo
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Being a data class, two providers with the same six fields are equal, yet each instance still
 * builds its own container and so owns separate singletons.
 */
data class NoteKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val noteId: String?,
        val newNoteType: NoteType,
        val newNoteInfo: NewItemInfo?,
        val startWithEditMode: Boolean) {
    /**
     * The container is built when the provider is constructed; the singletons inside are created
     * on first request and then reused for this provider's lifetime.
     */
    val kodein = DI.direct {
        // Extending `viewsScopeInjector` makes its bindings visible here, so unqualified
        // `instance()` calls below, such as repositories or connectivity, can resolve from this
        // parent as well as from the imported modules.
        extend(viewsScopeInjector)
        import(CommentsListKodeinModuleProvider(
                parentViewId = viewId,
                entitiesListModule = EntitiesListModule(
                        parentViewId = viewId,
                        model = CommentModel,
                        overridedCreator = null,
                        injector = viewsScopeInjector
                )
        ).kodeinModule)
        import(NoteItemsKodeinModuleProvider(
                viewId,
                noteId,
                noteId == null || startWithEditMode
        ).kodeinModule)
        import(EditingNoteItemsKodeinModuleProvider(
                viewId,
                noteId
        ).kodeinModule)
        // A null `noteId` means a new note, so the screen always starts in Edit mode; for example,
        // `noteId = "n1"` with `startWithEditMode = false` gives View mode. The same condition is
        // passed to `NoteItemsKodeinModuleProvider`, so keep both in step.
        bind<NoteViewState>() with singleton { NoteViewState(
                mode = if (noteId == null || startWithEditMode) NoteViewState.Mode.Edit else NoteViewState.Mode.View,
                type = newNoteType
        ) }
        // The three child coordinators come from the imported modules by type. Both composers are
        // built inline rather than bound, so only this coordinator holds them, while their
        // `viewState` is the shared singleton above.
        bind<NoteCoordinator>() with singleton { NoteCoordinator(
                commentsListCoordinator = instance(),
                noteItemsCoordinator = instance(),
                editingNoteItemsCoordinator = instance(),
                newItemResourceStorage = instance(),
                noteId = noteId,
                newNoteType = newNoteType,
                newItemInfo = newNoteInfo,
                repositories = instance(),
                viewState = instance(),
                eventComposer = NoteEventComposer(
                        viewState = instance(),
                        repositories = instance(),
                        processKeeper = instance(),
                        connectivity = instance(),
                        photoStorage = instance(),
                        environment = instance(),
                        swatchExtractor = instance(),
                        reminderScheduler = instance(),
                        photosUploader = instance(),
                        photosDownloader = instance()
                ),
                resultComposer = NoteResultComposer(
                        viewState = instance()
                )
        ) }
        bind<EntitiesListViewController<Comment>>() with singleton {
            // The explicit type argument pins the state lookup to `EntitiesListViewState`.
            EntitiesListViewController<Comment>(
                    viewId, instance<EntitiesListViewState>(), instance(), directDI
            )
        }
        bind<CommentsListViewController>() with singleton {
            CommentsListViewController(
                    viewId, instance(), directDI
            )
        }
        bind<NoteItemsViewController>() with singleton { NoteItemsViewController(viewId, directDI) }
        bind<EditingNoteItemsViewController>() with singleton { EditingNoteItemsViewController(viewId, directDI) }
        // Takes three resolved instances plus this container, tying the note screen's controller
        // to the same singletons used above.
        bind<NoteViewController>() with singleton {
            NoteViewController(
                    viewId, instance(), instance(), instance(), directDI
            )
        }
    }
}
