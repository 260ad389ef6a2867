/*
 * Builds a Kodein module for one note screen from its controller id and configs. The view state,
 * coordinator and view controller are bound as singletons. Every instance() lookup therefore
 * resolves the same NoteViewState, so the coordinator, event composer and result composer all read
 * and update one state object.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.screen.note.NoteConfigs

data class NoteModule (
    val viewControllerId: ViewControllerId,
    val configs: NoteConfigs
){
    val module = DI.Module("Note") {
        bind<NoteViewState>() with singleton {
            // Only NoteConfigs.New marks the note as new. The starting edit mode comes straight
            // from the configs.
            NoteViewState(
                isNew = configs is NoteConfigs.New,
                onEditing = configs.editMode
            )
        }

        bind<NoteCoordinator>() with singleton {
            val repositories: Repositories = instance()
            val preferences: Preferences = instance()
            NoteCoordinator(
                id = viewControllerId,
                noteConfigs = configs,
                repositories = repositories,
                preferences = preferences,
                injector = directDI,
                viewState = instance<NoteViewState>(),
                eventComposer = NoteEventComposer(
                    viewState = instance(),
                    injector = directDI
                ),
                resultComposer = NoteResultComposer(viewState = instance())
            )
        }

        bind<NoteViewController>() with singleton {
            // The controller starts with no children.
            NoteViewController(
                id = viewControllerId,
                children = hashMapOf(),
                injector = directDI
            )
        }
    }
}
