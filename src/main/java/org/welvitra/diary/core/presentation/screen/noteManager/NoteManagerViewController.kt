/*
 * Connects a note manager screen to its saved description. view() packs a NoteManagerView into a
 * ViewControllerInfo, and newInstance() reads that info back, builds the screen's DI module and
 * resolves the controller from it. The base class receives the view state and coordinator resolved
 * from the given injector.
 */
package org.welvitra.diary.core.presentation.screen.noteManager

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.NoteManagerViewSerializable
import serializable.toSerializable
import ui.NoteManagerView
import utils.extend

class NoteManagerViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI):
    BaseKodeinViewController<NoteManagerViewState, NoteManagerCoordinator, NoteManagerEvent>(injector.instance(), injector.instance(), injector = injector, parentViewControllerId = parentViewId) {

    /**
     * The map comes from the toRD() form of the state, not from the state itself.
     */
    override fun NoteManagerViewState.toMap(): Map<String, Any?> {
         return toRD().toMap()
    }

    companion object {
        /**
         * The id is the last segment of the view's root, or a newly generated id when root is
         * null.
         */
        fun view(view: NoteManagerView) = ViewControllerInfo(
            "NoteManager",
            mapOf("configs" to view.toSerializable().stringify()),
            view.root?.lastSegment ?: IdGenerator.newId()
        )

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): NoteManagerViewController {
            val id = info.id
            // When no configs can be read, view is null and the module falls back to
            // NoteManagerView(null).
            val view = info.getConfigsOrNull(NoteManagerViewSerializable.serializer())?.toNoteManagerView()
            // The new module is combined with the given injector through extend, and the
            // controller is resolved from the result.
            return NoteManagerModule(id, view).module.extend(injector).instance()
        }
    }

}
