/*
 * Hosts the edit-scheduled-item screen and builds the descriptors used to open it. view and
 * newSession serialize an EditScheduledItemConfigs variant into a string under "configs".
 * newInstance decodes the configs from the info, builds an EditScheduledItemModule from the id,
 * parent and configs, and resolves the controller from the extended injector.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import entity.support.ScheduledItemIdentifier
import entity.support.storingId

import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId
import presentation.screen.editScheduledItem.EditScheduledItemConfigs

import serializable.EditScheduledItemConfigsSerializable
import serializable.toSerializable

import utils.extend

class EditScheduledItemViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
): BaseKodeinViewController<EditScheduledItemViewState, EditScheduledItemCoordinator, EditScheduledItemEvent>(
    injector.instance(),
    injector.instance(),
    injector,
    parentViewControllerId = parentViewControllerId) {

    /**
     * The state is first converted with toRD and only then flattened into a map with string keys.
     */
    override fun EditScheduledItemViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * The controller id is the item's storingId, so opening the same existing item again gives
         * the same id.
         */
        fun view(childEntityId: ScheduledItemIdentifier): ViewControllerInfo {
            return ViewControllerInfo(
                "EditScheduledItem",
                mapOf("configs" to EditScheduledItemConfigs.Existing(childEntityId).toSerializable().stringify()),
                childEntityId.storingId
            )
        }

        fun newSession(configs: EditScheduledItemConfigs.New): ViewControllerInfo {

            // Each call draws a fresh id from IdGenerator, so every new session gets its own
            // controller id.
            return ViewControllerInfo(
                "EditScheduledItem",
                mapOf("configs" to configs.toSerializable().stringify()),
                IdGenerator.newId()
            )
        }

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditScheduledItemViewController {
            val id = info.id
            val parent = info.parent
            val configs = info.getConfigs(EditScheduledItemConfigsSerializable.serializer()).toEditScheduledItemConfigs()

            val module = EditScheduledItemModule(id, parent, configs).module
            // The screen module is layered on top of the given injector, so the controller
            // resolved next can draw on both sets of bindings.
            val di = module.extend(injector)

            return di.instance()
        }
    }
}
