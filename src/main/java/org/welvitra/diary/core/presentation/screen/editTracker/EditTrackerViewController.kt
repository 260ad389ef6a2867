/*
 * Builds the edit-tracker screen controller from a dependency-injection graph and turns its state
 * into a map for rendering. The edit function encodes an existing tracker as a ViewControllerInfo,
 * and newInstance decodes that info back into edit configs, builds a screen-scoped module and
 * resolves the controller from it.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.architecture.EditEntityConfigs
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.EditEntityConfigsSerializable
import serializable.toSerializable
import utils.extend

class EditTrackerViewController(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
): BaseKodeinViewController<EditTrackerViewState, EditTrackerCoordinator, EditTrackerEvent>(
        injector.instance<EditTrackerViewState>(),
        injector.instance<EditTrackerCoordinator>(),
        injector,
        parentViewControllerId = parentViewControllerId
) {


    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI) : EditTrackerViewController{
            val id = info.id
            val editConfigs = info.getConfigs(EditEntityConfigsSerializable.serializer()).toEditEntityConfigs()
            // The module is layered over the caller's injector with extend, so the instance
            // resolved next comes from a graph holding this screen's id and configs.
            val editTrackerInjector = EditTrackerModule(id, editConfigs, null).module.extend(injector)
            return editTrackerInjector.instance()
        }

        fun edit(tracker: String): ViewControllerInfo {
            // The differentiator is the tracker string itself, so infos for different trackers
            // carry different differentiators.
            return ViewControllerInfo(
                    type = "EditTracker",
                    configs = EditEntityConfigs.Existing(tracker).toSerializable().stringify(),
                    differentiator = tracker
            )
        }
    }



    override fun EditTrackerViewState.toMap(): Map<String, Any?> {
        // The state is first converted to render data, and that render data is what becomes the
        // map.
        return toRD().toMap()
    }

}
