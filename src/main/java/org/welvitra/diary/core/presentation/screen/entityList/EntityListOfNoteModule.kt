/*
 * Wires the Note list the same way as the Habit list, but the helper is typed to Note and given
 * NoteModel; its three singletons are tagged with viewId.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Note
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntityListOfNoteModule(val viewId: String, val parentViewId: String?, val configs: EntityListConfigs) :
    EntityListModule {

    val helper = EntitiesListModuleHelper<Note>(viewId, parentViewId, NoteModel, configs)
    override val module: DI.Module = DI.Module(name = "EntityList$viewId") {
        // Each singleton block runs on first retrieval and passes directDI, so the helper can
        // resolve its dependencies from the container.
        bind<EntityListViewState<Note>>(viewId) with singleton { helper.viewState(directDI) }
        bind<EntityListCoordinator<Note>>(viewId) with singleton { helper.coordinator(directDI) }
        bind<EntityListViewController<Note>>(viewId) with singleton { helper.viewController(directDI) }
    }
}
