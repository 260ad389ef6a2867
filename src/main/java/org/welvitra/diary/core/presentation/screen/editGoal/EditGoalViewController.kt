/*
 * Hosts the goal editor screen on a Kodein-backed base controller. viewInfo packs the edit configs
 * into a ViewControllerInfo. newInstance reverses that: it decodes the configs, builds an
 * EditGoalModule with the stored id and parent, and extends the caller's injector with it. It then
 * resolves the controller from that injector, and the constructor pulls the view state and
 * coordinator from the same place.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.architecture.EditEntityConfigs
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.EditEntityConfigsSerializable
import serializable.toSerializable
import utils.extend

class EditGoalViewController : BaseKodeinViewController<
        EditGoalViewState,
        EditGoalCoordinator,
        EditGoalEvent>
{
    override val id: ViewControllerId

    constructor(
        id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI
    ) : super(
        viewState = injector.instance<EditGoalViewState>(),
        coordinator = injector.instance<EditGoalCoordinator>(),
        injector = injector,
        parentViewControllerId = parentViewControllerId
    ) {
        this.id = id
    }

    companion object {
        /**
         * The configs are serialized twice, once as the stringified payload and once to take its
         * id, and newInstance later decodes that payload.
         */
        fun viewInfo(configs: EditEntityConfigs): ViewControllerInfo = ViewControllerInfo(
            "EditGoal",
            configs.toSerializable().stringify(),
            configs.toSerializable().id
        )

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditGoalViewController {
            val id = info.id
            val configsSerializable = info.getConfigs(EditEntityConfigsSerializable.serializer())
            val configs = configsSerializable.toEditEntityConfigs()
            val parentViewControllerId = info.parent
            val module = EditGoalModule(id, parentViewControllerId, configs)
            // Extending the caller's injector lets the module's bindings resolve shared instances,
            // such as Repositories, that the module itself does not bind.
            val directDI = module.module.extend(injector).directDI
            // Type inference picks the EditGoalViewController binding from the extended injector.
            return directDI.instance()
        }
    }

    override fun EditGoalViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
