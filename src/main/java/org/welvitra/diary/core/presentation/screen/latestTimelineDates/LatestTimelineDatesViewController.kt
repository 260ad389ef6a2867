/*
 * Creates and restores the latest-timeline-dates screen controller. The info function packs the
 * timeline configs and day count into a serialized ViewControllerInfo, and newInstance decodes
 * that same payload to build a DI module whose instance is the controller. The controller itself
 * only adds how its view state is flattened into a map.
 */
package org.welvitra.diary.core.presentation.screen.latestTimelineDates

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.screen.newTimeline.TimelineConfigs
import serializable.LatestTimelineDatesConfigsSerializable
import serializable.newLatestTimelineDatesConfigsSerializable
import utils.extend

class LatestTimelineDatesViewController (override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI): BaseKodeinViewController<LatestTimelineDatesViewState, LatestTimelineDatesCoordinator, LatestTimelineDatesEvent>(injector.instance(), injector.instance(), injector, parentViewControllerId = parentViewControllerId) {

    /**
     * Goes through the render-data form first, so the map's keys and values match
     * RDLatestTimelineDatesState.toMap.
     */
    override fun LatestTimelineDatesViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {

        const val DEFAULT_NUMBER_OF_DAYS = 3

        fun info(timelineConfigs: TimelineConfigs,
                 numberOfDays: Int = DEFAULT_NUMBER_OF_DAYS,
                 differentiator: String? = null): ViewControllerInfo {
            // A null differentiator is replaced by a freshly generated id, so two calls without
            // one yield distinct infos.
            return ViewControllerInfo("LatestTimelineDates", newLatestTimelineDatesConfigsSerializable(timelineConfigs, numberOfDays).stringify(), differentiator ?: IdGenerator.newId())
        }

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): LatestTimelineDatesViewController {
            val configs = info.getConfigs(LatestTimelineDatesConfigsSerializable.serializer())
            return LatestTimelineDatesModule(info.id, info.parent, configs.timelineConfigs.toTimelineConfigs(), configs.numberOfDays).module
                    .extend(injector)
                    .instance()
        }
    }


}
