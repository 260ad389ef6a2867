/*
 * Builds the navigation descriptors for the scheduled-date-item edit screen and recreates the
 * controller from them. view and newSession both use the screen key "EditScheduledDateItem" and
 * put the stringified EditCalendarSessionConfigs under "configs". They differ only in the config
 * variant and the id. newInstance reverses this: it deserializes the configs, builds a per-screen
 * module and resolves the controller through it. The constructor then pulls the view state and
 * coordinator from that injector.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import entity.support.ScheduledDateItemIdentifier
import entity.support.storingId

import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId
import presentation.screen.editScheduledDateItem.EditCalendarSessionConfigs

import serializable.EditCalendarSessionConfigsSerializable
import serializable.toSerializable

import utils.extend

class EditScheduledDateItemViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
): BaseKodeinViewController<EditScheduledDateItemViewState, EditScheduledDateItemCoordinator, EditScheduledDateItemEvent>(
    injector.instance<EditScheduledDateItemViewState>(),
    injector.instance<EditScheduledDateItemCoordinator>(),
    injector,
    emptyMap(),
    parentViewControllerId
) {
    companion object {

        /**
         * The id is the item's storingId, so every view descriptor for the same item carries the
         * same id.
         */
        fun view(childEntityId: ScheduledDateItemIdentifier): ViewControllerInfo {
            return ViewControllerInfo(
                "EditScheduledDateItem",
                mapOf("configs" to EditCalendarSessionConfigs.Existing(childEntityId).toSerializable().stringify()),
                childEntityId.storingId
            )
        }
        /**
         * Each call takes a fresh id from IdGenerator, so two new sessions never share a
         * descriptor id.
         */
        fun newSession(configs: EditCalendarSessionConfigs.New): ViewControllerInfo {
            return ViewControllerInfo(
                "EditScheduledDateItem",
                mapOf("configs" to configs.toSerializable().stringify()),
                IdGenerator.newId()
            )
        }

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditScheduledDateItemViewController {
            val id = info.id
            val parent = info.parent
            // Deserializes with the same serializable type that view and newSession stringify,
            // then converts back to the domain configs.
            val configs = info.getConfigs(EditCalendarSessionConfigsSerializable.serializer())
                .toEditCalendarSessionConfigs()
            // The module is built from the descriptor's id, parent and configs. Extending the
            // caller's injector with it lets the controller, state and coordinator resolve with
            // these per-screen bindings added.
            val kodein = EditScheduledDateItemModule(id, parent, configs).module
            return kodein.extend(injector).directDI.instance<EditScheduledDateItemViewController>()
        }
    }

    override fun EditScheduledDateItemViewState.toMap(): Map<String, Any?> {
        // The state is first converted with toRD, and that result's own map is returned.
        return toRD().toMap()
    }

}
