/*
 * Drives a popup dialog screen and pushes each rendered state to observers through a hot flow. The
 * companion functions form a pair: info serialises the config into a ViewControllerInfo, and
 * newInstance decodes it back. newInstance then builds a PopupDialogModule for that id and config
 * on top of the supplied injector and resolves the controller from that graph, so its injected
 * dependencies come from the dialog's own module.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.support.PopupDialogConfig
import serializable.PopupDialogConfigSerializable
import serializable.toSerializable
import utils.extend

class PopupDialogViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI) :
    BaseKodeinViewController<PopupDialogViewState, PopupDialogCoordinator, PopupDialogEvent>(
        injector.instance(),
        injector.instance(), injector, parentViewControllerId = parentViewId
    ) {
    /**
     * The flow has no replay and a one-slot buffer that drops the oldest value. As a result,
     * tryEmit never suspends, a slow collector sees only the newest state, and states emitted
     * while nothing is collecting are lost.
     */
    val viewStateSJ = MutableSharedFlow<PopupDialogViewState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun PopupDialogViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    override fun render(state: PopupDialogViewState) {
        super.render(state)
        // This runs after the base render, so observers receive the state only once the base
        // handling has finished.
        viewStateSJ.tryEmit(state)
    }

    companion object {
        fun info(config: PopupDialogConfig, differentiator: String): ViewControllerInfo {
            return ViewControllerInfo.configs("PopupDialog", config.toSerializable().stringify(), differentiator)
        }

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): PopupDialogViewController {
            val id = info.id
            val config = info.getConfigs(PopupDialogConfigSerializable.serializer()).toPopupDialogConfig()
            val directDI = PopupDialogModule(id, config).module.extend(injector).directDI
            return directDI.instance()
        }

    }
}
