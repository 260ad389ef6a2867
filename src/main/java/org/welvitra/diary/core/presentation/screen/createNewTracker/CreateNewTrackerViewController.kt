/*
 * Builds the create-new-tracker controller from its info: an optional serialized new-item payload
 * is decoded, a screen module made from the id and that payload is layered over the given
 * injector, and the controller is resolved from the extended injector.
 */
package org.welvitra.diary.core.presentation.screen.createNewTracker

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.NewItemInfoSerializable
import utils.extend

class CreateNewTrackerViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?, injector: DirectDI
) : BaseKodeinViewController<CreateNewTrackerViewState, CreateNewTrackerCoordinator, CreateNewTrackerEvent>(
    injector.instance(), injector.instance(),
    injector, parentViewControllerId = parentViewControllerId
) {
    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): CreateNewTrackerViewController {
            val id = info.id
            // A missing "newItemInfo" key yields null, which goes to the module unchanged.
            val newItemInfo = info.getStringNullable("newItemInfo")?.let { NewItemInfoSerializable.serializer().parse(it) }?.toNewItemInfo()

            val overriddenInjector = CreateNewTrackerModule(id,
                newItemInfo
            ).module.extend(injector)

            return overriddenInjector.instance()
        }
    }

    override fun CreateNewTrackerViewState.toMap(): Map<String, Any?> {
        // State reaches the host as a map only after conversion to render data.
        return this.toRD().toMap()
    }

}
