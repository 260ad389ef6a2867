/*
 * Drives the remove-ads challenge screen by binding its view state, coordinator and events to a
 * shared base controller. Both base dependencies come from the injector, chosen by the types the
 * base constructor expects. Each render logs the current challenge state, and the state is
 * flattened through toRD for mapping.
 */
package org.welvitra.diary.core.presentation.screen.removeAdsChallenge

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import org.kodein.di.instance
import utils.extend
import presentation.communication.ViewControllerId

class RemoveAdsChallengeViewController(
    val viewId: String,
    parentScreenId: String?,
    injector: DirectDI
) : BaseKodeinViewController<
        RemoveAdsChallengeViewState,
        RemoveAdsChallengeCoordinator,
        RemoveAdsChallengeEvent
        >(
    with(injector as DirectDIAware) {
        directDI.instance()
    },
    with(injector as DirectDIAware) {
        directDI.instance()
    },
    injector
) {
    // Pairs a fixed screen name with viewId, so instances differ only by viewId.
    override val id = ViewControllerId("RemoveAdsChallenge", viewId)
    override fun render(state: RemoveAdsChallengeViewState) {
        super.render(state)
        loge({ "RemoveAdsChallengeViewController render: state: ${state.state}" })
    }

    override fun RemoveAdsChallengeViewState.toMap(): Map<String, Any> = toRD().toMap()

companion object {
    fun newInstance(
        info: ViewInfo,
        injector: DirectDI
    ): RemoveAdsChallengeViewController {
        // Layers this view's module onto the caller's injector and resolves the controller from
        // it, rather than constructing it directly.
        return RemoveAdsChallengeModule(info.viewId, info.parentViewId).module.extend(injector).instance()
    }
}
}
