/*
 * Connects the date-scheduler edit screen to the Kodein-based view-controller framework. The
 * companion's edit builds a ViewControllerInfo for an existing scheduler. newInstance reverses it:
 * it decodes the info's configs and resolves a controller from EditDateSchedulerModule, with that
 * module extended by the given injector. For rendering, the view state is turned into a map
 * through its RDEditDateSchedulerState form.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.architecture.EditEntityConfigs
import entity.DateScheduler
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.EditEntityConfigsSerializable
import serializable.toSerializable
import utils.extend

class EditDateSchedulerViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI) :
    BaseKodeinViewController<EditDateSchedulerViewState, EditDateSchedulerCoordinator, EditDateSchedulerEvent>(
        injector.instance(),
        injector.instance(),
        injector,
        parentViewControllerId = parentViewControllerId
    ) {

    /**
     * Going through toRD means the map holds exactly the fields and RDState flags that toRD
     * copies.
     */
    override fun EditDateSchedulerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * The same scheduler string is both stored in the serialized Existing configs and passed
         * as the info's third argument.
         */
        fun edit(scheduler: String): ViewControllerInfo {
            return ViewControllerInfo(
                "EditDateScheduler",
                EditEntityConfigs.Existing(scheduler, null).toSerializable().stringify(),
                scheduler
            )
        }

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditDateSchedulerViewController {
            val id = info.id
            val parent = info.parent
            // This expects configs in the EditEntityConfigsSerializable form that edit writes, so
            // edit's info decodes back into EditEntityConfigs.
            val configs = info.getConfigs(EditEntityConfigsSerializable.serializer()).toEditEntityConfigs()
            // The module's bindings can fall back to the outer injector. instance() picks the
            // binding from the declared return type.
            return EditDateSchedulerModule(id, parent, configs).module.extend(injector).instance()
        }
    }
}
