/*
 * Creates and serializes the key planner item manager's view controller. The controller takes its
 * view state and coordinator from the injector it is given, so newInstance must pass one that
 * already holds this screen's module.
 */
package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.KeyPlannerItemManagerViewSerializable

import utils.extend

class KeyPlannerItemManagerViewController (override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI): BaseKodeinViewController<KeyPlannerItemManagerViewState, KeyPlannerItemManagerCoordinator, KeyPlannerItemManagerEvent>(injector.instance<KeyPlannerItemManagerViewState>(), injector.instance<KeyPlannerItemManagerCoordinator>(), injector, parentViewControllerId = parentViewId) {

    companion object{
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): KeyPlannerItemManagerViewController {
            // Configs may be absent; null then reaches the module, which falls back to a default
            // view.
            val properties =
                info.getConfigsOrNull(KeyPlannerItemManagerViewSerializable.serializer())
            val injectorWithModule = KeyPlannerItemManagerModule(info.id, properties?.toKeyPlannerItemManagerView()).module.extend(injector).directDI
            return injectorWithModule.instance<KeyPlannerItemManagerViewController>()
        }
    }

    override fun KeyPlannerItemManagerViewState.toMap(): Map<String, Any?> {
        // The map is built from the toRD() form of the state rather than from the state itself.
        return toRD().toMap()
    }
}
