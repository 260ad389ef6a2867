/*
 * Connects the edit-completion-action screen to its Kodein injector, taking the view state and
 * coordinator from it, and exposes the state as a map through its toRD form.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.CompletionActionSerializable
import utils.extend
import value.CompletionAction

class EditCompletionActionViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI) :
        BaseKodeinViewController<EditCompletionActionViewState,
                EditCompletionActionCoordinator,
                EditCompletionActionEvent>
        (injector.instance(), injector.instance(), injector, parentViewControllerId = parentViewId) {

    override fun EditCompletionActionViewState.toMap() = toRD().toMap()

    companion object {
        // The decoded configs and id form a fresh module, which is layered onto the given
        // injector. The controller is then resolved from the result, so it comes from the module's
        // singleton binding, with no parent view.
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditCompletionActionViewController {
            val id = info.id
            // The screen configs must decode as CompletionActionSerializable.
            val data: CompletionAction = info.getConfigs(CompletionActionSerializable.serializer()).toCompletionAction()
            val injector = EditCompletionActionModule(id, data).module.extend(injector)
            return injector.directDI.instance()
        }
    }
}
