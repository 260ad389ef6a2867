/*
 * Builds the edit-scheduled-item-info screen controller from a DI container seeded with the screen
 * id and its decoded configs; its view state leaves the controller as render data flattened into a
 * map.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.ScheduledItemInfoSerializable
import utils.extend

class EditScheduledItemInfoViewController constructor(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<EditScheduledItemInfoViewState, EditScheduledItemInfoCoordinator, EditScheduledItemInfoEvent>(
        injector.instance(),
        injector.instance(),
        injector,
        parentViewControllerId = parentViewId
) {

    override fun EditScheduledItemInfoViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditScheduledItemInfoViewController {
            // The local injector shadows the parameter; the module holding info.id and the decoded
            // ScheduledItemInfo is extended by the outer injector, and instance() resolves this
            // controller from that combined container.
            val injector = EditScheduledItemInfoModule(info.id,info.getConfigs(ScheduledItemInfoSerializable.serializer()).toScheduledItemInfo()).module.extend(injector)
            return injector.instance()
        }
    }
}
