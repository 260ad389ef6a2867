/*
 * Hosts the scheduler edit screen, taking its view state and coordinator from the injector it is
 * given. The companion turns a ViewControllerInfo into a controller by decoding its serialized
 * edit configs, building an EditSchedulerModule and extending the caller's injector with it. It
 * can also build the info used to open an existing scheduler for editing.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.architecture.EditEntityConfigs
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.EditEntityConfigsSerializable
import serializable.toSerializable
import utils.extend

class EditSchedulerViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<EditSchedulerViewState, EditSchedulerCoordinator, EditSchedulerEvent>(
    viewState = injector.instance<EditSchedulerViewState>(),
    coordinator = injector.instance<EditSchedulerCoordinator>(),
    injector = injector,
    parentViewControllerId = parentViewControllerId
) {
    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditSchedulerViewController {
            val id = info.id
            val parent = info.parent
            // The configs arrive as a string; decoding them with EditEntityConfigsSerializable
            // reverses the stringify call in edit.
            val configs = info.getConfigs(EditEntityConfigsSerializable.serializer()).toEditEntityConfigs()
            return EditSchedulerModule(id, parent, configs).module.extend(injector).directDI.instance()
        }

        fun edit(scheduler: String) = ViewControllerInfo(
            "EditScheduler",
            EditEntityConfigs.Existing(scheduler, null).toSerializable().stringify(),
            scheduler
        )
    }

    /**
     * The view state is turned into a map in two steps, first with toRD and then with that
     * result's toMap.
     */
    override fun EditSchedulerViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
