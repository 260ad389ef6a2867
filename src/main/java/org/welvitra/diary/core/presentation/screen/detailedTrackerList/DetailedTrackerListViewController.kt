/*
 * Hosts the DetailedTrackerList screen: its view state and coordinator come from the injector it
 * is given, and it exposes the state as a map. newInstance reads the view ids and scoped configs
 * from a ViewInfo and builds a DetailedTrackerListModule from them. It then extends the caller's
 * injector with that module and resolves the controller from the result.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import serializable.ScopedConfigsSerializable
import utils.extend
import presentation.communication.ViewControllerId

class DetailedTrackerListViewController(val viewId: String, parentViewId: String?, injector: DirectDI): BaseKodeinViewController<DetailedTrackerListViewState, DetailedTrackerListCoordinator, DetailedTrackerListEvent>(
    viewState = injector.instance(), coordinator = injector.instance(), injector = injector
) {
    /**
     * Pairs the fixed screen name with the per-view id, so lists with different view ids get
     * distinct ids.
     */
    override val id = ViewControllerId("DetailedTrackerList", viewId)
    override fun DetailedTrackerListViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewInfo, injector: DirectDI): DetailedTrackerListViewController {
            val viewId = info.viewId
            val parentViewId = info.parentViewId
            // The non-null assertion throws if the stored configs do not convert to ScopedConfigs,
            // so creation stops before any binding is made.
            val configs = info.getConfigs(ScopedConfigsSerializable.serializer()).toScopedConfigs()!!
            val module = DetailedTrackerListModule(viewId, parentViewId, configs)
            return module.module.extend(injector).instance<DetailedTrackerListViewController>()
        }
    }
}
