/*
 * Builds the organizer edit screen's controller and turns its state into a plain map. The factory
 * reads the edit configs and a serialized entity model from the launch info and passes them to a
 * module. It then extends the given injector with that module and resolves the controller from the
 * result. The constructor takes its first two base-class dependencies from that same injector.
 */
package org.welvitra.diary.core.presentation.screen.editOrganizer

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.EditEntityConfigsSerializable
import serializable.EntityModelSerializable
import utils.extend

class EditOrganizerViewController (override val id: ViewControllerId,
                                   parentViewControllerId: ViewControllerId?,
                                   injector: DirectDI): BaseKodeinViewController<EditOrganizerViewState, EditOrganizerCoordinator, EditOrganizerEvent>(
        injector.instance(),
        injector.instance(),
        injector,
        parentViewControllerId = parentViewControllerId
){
    /**
     * The map is built from the render-data form, so its keys match RDEditOrganizerState.toMap.
     */
    override fun EditOrganizerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

        companion object {
            fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditOrganizerViewController {
                val id = info.id
                // The entity model arrives as a string under the "entityModel" param and is parsed
                // before the module is built.
                return EditOrganizerModule(id,
                        info.parent,
                        info.getConfigs(EditEntityConfigsSerializable.serializer()).toEditEntityConfigs(),
                        parse(EntityModelSerializable.serializer(), info.getStringParams("entityModel"))
                    .toEntityModel()
                    ).module.extend(injector).instance()
            }
        }
}
