/*
 * Exposes the timeline item list screen as a view controller whose id pairs the screen name with
 * the view id. newInstance reads the ids and serialized configs from a ViewInfo, wraps them in a
 * screen-specific DI module, extends the given injector with it and resolves the controller from
 * the extended injector, so each call gets objects bound to its own module.
 */
package org.welvitra.diary.core.presentation.screen.timelineItemList

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import serializable.TimelineItemListConfigsSerializable
import utils.extend
import presentation.communication.ViewControllerId

class TimelineItemListViewController(val viewId: String, parentViewId: String?, injector: DirectDI)
    : BaseKodeinViewController<TimelineItemListViewState, TimelineItemListCoordinator, TimelineItemListEvent> (
        injector.instance(),
        injector.instance(),
        injector
    ){
    override val id = ViewControllerId("TimelineItemList", viewId)

    /**
     * The state is first converted with toRD, and that result is turned into the map.
     */
    override fun TimelineItemListViewState.toMap(): Map<String, Any> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewInfo, injector: DirectDI): TimelineItemListViewController {
            val viewId = info.viewId
            val parentViewId = info.parentViewId
            val configs = info.getConfigs(TimelineItemListConfigsSerializable.serializer())
            // The !! throws a NullPointerException when the configs can't be converted.
            val module = TimelineItemListModule(viewId, parentViewId, configs.toTimelineItemListConfigs()!!)
            val injector = module.module.extend(injector)
            return injector.instance()
        }
    }
}
