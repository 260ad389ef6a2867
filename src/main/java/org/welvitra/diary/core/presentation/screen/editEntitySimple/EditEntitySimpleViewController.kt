/*
 * Defines the view controller of the simple entity editor and a factory that builds it from
 * serialized screen info. The factory turns the info's configs into a per-screen module, extends
 * the given injector with it and takes the controller from the result. The controller's state and
 * coordinator therefore come from that module's singletons.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.EditEntitySimpleConfigsSerializable

import utils.extend

class EditEntitySimpleViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI) : BaseKodeinViewController<EditEntitySimpleViewState, EditEntitySimpleCoordinator, EditEntitySimpleEvent>(injector.instance(), injector.instance(), injector, parentViewControllerId = parentViewControllerId) {

    companion object {
        /**
         * Each call builds a fresh module and container, so two screens get separate view states
         * and coordinators.
         */
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EditEntitySimpleViewController {
            val id = info.id
            val parent = info.parent
            val configs = info.getConfigs(EditEntitySimpleConfigsSerializable.serializer()).toEditEntitySimpleConfigs()
            val module = EditEntitySimpleModule(id, parent, configs)
            val kodein = module.module.extend(injector)
            return kodein.instance()
        }
    }

    /**
     * The map is built from the state's toRD() form, not from the state itself.
     */
    override fun EditEntitySimpleViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
