/*
 * Builds the dependency graph for a single note screen. From the view info, an optional note id,
 * the type and info for a new note, and an edit-mode flag, it derives the note's configs and a
 * child DirectDI that extends the views-scope injector. The graph imports modules for the comments
 * list, note items and editing note items, then binds the view state, coordinator and view
 * controllers as singletons. The note view controller collects its four child controllers in a map
 * keyed by ViewControllerId, so each one is resolved from the same singleton bindings.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.commentsList.CommentsListKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.commentsList.CommentsListViewController
import org.welvitra.diary.core.presentation.screen.editingNoteItems.EditingNoteItemsKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.editingNoteItems.EditingNoteItemsViewController
import app.ixbetro.ixbetro.di.EntitiesListModule
import app.ixbetro.ixbetro.screen.entitiesList.EntitiesListViewController
import org.welvitra.diary.core.presentation.screen.noteItems.NoteItemsKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.noteItems.NoteItemsViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.note.NoteConfigs

/**
 * Because this is a data class, equals, hashCode and copy see only the six constructor properties.
 * A copy therefore builds a new graph of its own.
 */
data class NoteKodeinProvider(
        val info: ViewInfo,
        val viewsScopeInjector: DirectDI,
        val noteId: String?,
        val newNoteType: NoteType,
        val newNoteInfo: NewItemInfo?,
        val startWithEditMode: Boolean

) {
    /**
     * The configs the note screen takes today: an existing note opens in view or edit mode, a new
     * one is built from newNoteInfo (empty when none) and newNoteType.
     */
    private val noteConfigs: NoteConfigs = if (noteId != null) NoteConfigs.View(noteId, startWithEditMode)
            else NoteConfigs.New(newNoteInfo ?: NewItemInfo.empty(), newNoteType)

    /**
     * The graph is built when the provider is constructed, after noteConfigs is set, while each
     * singleton below is created on its first lookup.
     */
    val kodein: DirectDI = DI.direct {
        // Extending the views scope lets the bare instance() calls resolve to bindings defined
        // there. The note items module gets true for a new note (noteId null) or for an existing
        // note opened with startWithEditMode.
        extend(viewsScopeInjector)

        import(CommentsListKodeinModuleProvider(info.viewId,
                EntitiesListModule(info.viewId, CommentModel, null, viewsScopeInjector)).kodeinModule)
        import(NoteItemsKodeinModuleProvider(info.viewId, noteId, noteId == null || startWithEditMode).kodeinModule)
        import(EditingNoteItemsKodeinModuleProvider(info.viewId, noteId).kodeinModule)

        // isNew is true only when noteId was null, since only then are the configs New.
        bind<NoteViewState>() with singleton {
            NoteViewState(isNew = noteConfigs is NoteConfigs.New, onEditing = noteConfigs.editMode)
        }

        // Both composers are built inside this lambda, so they come into being with the
        // coordinator and share its view state singleton.
        bind<NoteCoordinator>() with singleton {
            NoteCoordinator(
                    id = ViewControllerId("Note", info.viewId),
                    noteConfigs = noteConfigs,
                    repositories = instance(),
                    preferences = instance(),
                    injector = directDI,
                    viewState = instance(),
                    eventComposer = NoteEventComposer(
                            viewState = instance(),
                            injector = directDI
                    ),
                    resultComposer = NoteResultComposer(instance())
            )
        }

        // The type argument is part of the key, so the lookup below must ask for
        // EntitiesListViewController<Comment> to resolve to this binding.
        bind<EntitiesListViewController<Comment>>() with singleton { EntitiesListViewController<Comment>(info.viewId, instance(), instance(), directDI) }
        bind<CommentsListViewController>() with singleton { CommentsListViewController(info.viewId, instance(), directDI) }
        // The note items controller gets its own child id plus the parent's "Note" id, the same id
        // given to the coordinator and the note view controller.
        bind<NoteItemsViewController>() with singleton { NoteItemsViewController(ViewControllerId("NoteItems", info.generateChildViewIdOfType("NoteItems")), ViewControllerId("Note", info.viewId), directDI) }
        bind<EditingNoteItemsViewController>() with singleton { EditingNoteItemsViewController(info.viewId, directDI) }

        // Every child value comes from a binding above, so the note view controller holds the same
        // singleton that any other lookup in this graph returns. The keys pair each type name with
        // an id generated for that type.
        bind<NoteViewController>() with singleton {
            NoteViewController(
                    id = ViewControllerId("Note", info.viewId),
                    children = hashMapOf(
                            ViewControllerId("EntitiesList", info.generateChildViewIdOfType("EntitiesList")) to instance<EntitiesListViewController<Comment>>(),
                            ViewControllerId("CommentsList", info.generateChildViewIdOfType("CommentsList")) to instance<CommentsListViewController>(),
                            ViewControllerId("NoteItems", info.generateChildViewIdOfType("NoteItems")) to instance<NoteItemsViewController>(),
                            ViewControllerId("EditingNoteItems", info.generateChildViewIdOfType("EditingNoteItems")) to instance<EditingNoteItemsViewController>()
                    ),
                    injector = directDI)
        }
    }
}
