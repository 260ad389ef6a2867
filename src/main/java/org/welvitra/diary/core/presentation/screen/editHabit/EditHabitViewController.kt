/*
 * Builds the habit editing screen's controller and the ViewControllerInfo records that describe
 * how to open it. newScreenInfo describes a new habit, and editScreenInfo describes an existing
 * one. newInstance turns either record back into a controller by decoding the stored configs and
 * building a DI module around them. The controller itself exposes its state as a map through
 * toRD().
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.architecture.EditEntityConfigs
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.EditEntityConfigsSerializable
import serializable.toSerializable
import utils.extend

class EditHabitViewController constructor(
    override val id: ViewControllerId,
    injector: DirectDI
) : BaseKodeinViewController<EditHabitViewState, EditHabitCoordinator, EditHabitEvent>(
    injector.instance(),
    injector.instance(),
    injector
) {

    override fun EditHabitViewState.toMap(): Map<String, Any?> = this.toRD().toMap()

    companion object {
        // A null newItemInfo falls back to NewItemInfo.empty(). Each call draws a fresh id from
        // IdGenerator, so every new-habit screen gets a distinct screen id.
        fun newScreenInfo(newItemInfo: NewItemInfo? = null): ViewControllerInfo {
            return ViewControllerInfo(
                "EditHabit",
                EditEntityConfigs.New.WithItemInfo(newItemInfo = newItemInfo
                    ?: NewItemInfo.empty()).toSerializable().stringify(),
                IdGenerator.newId()
            )
        }

        // The habit id goes both into the configs and into the screen id, so two calls with the
        // same habit id give the same screen id.
        fun editScreenInfo(id: String): ViewControllerInfo {
            return ViewControllerInfo(
                "EditHabit",
                EditEntityConfigs.Existing(id).toSerializable().stringify(),
                id
            )
        }

        fun newInstance(injector: DirectDI, info: ViewControllerInfo): EditHabitViewController {
            val id: ViewControllerId = info.id
            // The configs string must decode with EditEntityConfigsSerializable, which holds for
            // info built by either factory above.
            val configs = info.getConfigs(EditEntityConfigsSerializable.serializer()).toEditEntityConfigs()
            // The module for this id and configs is layered over the given injector. The
            // controller is then resolved from that combined graph, not constructed directly.
            val directDI = EditHabitModule(id, configs).module.extend(injector).directDI
            return directDI.instance()
        }
    }
}
