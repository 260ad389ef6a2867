/*
 * View controller for the edit screen: it takes its view state and coordinator from the injector
 * and exposes the state as a map through its toRD form.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.UserActionSerializable
import utils.extend

class EditUserActionViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI) :
    BaseKodeinViewController<EditUserActionViewState, EditUserActionCoordinator, EditUserActionEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewId
) {

    override fun EditUserActionViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }

    companion object {
        /**
         * Reads the user action from the info's configs, builds this screen's module for that
         * action and id, extends the given injector with it, and resolves the controller from the
         * extended injector.
         */
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditUserActionViewController {
            return EditUserActionModule(info.id, (info.getConfigs(UserActionSerializable.serializer())
                    as UserActionSerializable).toUserAction()).module.extend(injector).instance()
        }
    }
}
