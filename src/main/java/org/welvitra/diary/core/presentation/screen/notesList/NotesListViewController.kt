/*
 * Creates the notes list controller through Kodein. newInstance reads the id, parent, list configs
 * and the withFilter flag from ViewControllerInfo, then builds a NotesListModule from them. It
 * combines the module with the given injector and resolves the controller from the result. The
 * constructor takes its view state and coordinator from that same injector.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.communication.getBooleanNullableFromMap
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class NotesListViewController(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
): BaseKodeinViewController<NotesListViewState, NotesListCoordinator, NotesListEvent>(
        injector.instance<NotesListViewState>(),
        injector.instance<NotesListCoordinator>(),
        injector,
        parentViewControllerId = parentViewControllerId
) {
        /**
         * Serializes the state by first converting it with toRD().
         */
        override fun NotesListViewState.toMap(): Map<String, Any?> {
                return this.toRD().toMap()

        }


    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): NotesListViewController {
            val id = info.id
            val parent = info.parent
            val entityListConfigs = info.getEntityListConfigs()
            // A missing or null withFilter param counts as true, so filters are on unless the
            // caller sets the flag to false.
            val withFilter = info.params.getBooleanNullableFromMap("withFilter") ?: true
            val module = NotesListModule(
                    id,
                    parent,
                    entityListConfigs,
                    withFilters = withFilter
            ).module
            // The controller is resolved from the extended injector, so it receives the bindings
            // that this module adds.
            return module.extend(injector).directDI.instance<NotesListViewController>()
        }
    }
}
