/*
 * Hosts the repeat schedule screen: it pulls its view state and coordinator from the injector and
 * turns the state into a map for output.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.schedule.RepeatSchedule
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.RepeatScheduleSerializable
import utils.extend

class RepeatScheduleViewController(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<RepeatScheduleViewState, RepeatScheduleCoordinator, RepeatScheduleEvent>(
    injector.instance<RepeatScheduleViewState>(),
    injector.instance<RepeatScheduleCoordinator>(),
    injector,
    parentViewControllerId = parentViewId
) {
    override fun RepeatScheduleViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * Reads optional serialized configs from info, converts them to a RepeatSchedule (null
         * when absent), builds a module for that id and value, extends the given injector with it
         * and resolves the controller from the result.
         */
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): RepeatScheduleViewController {
            val id = info.id
            val value = info.getConfigsOrNull(RepeatScheduleSerializable.serializer())
            val module = RepeatScheduleModule(id, value?.toRepeatSchedule())
            return module.module.extend(injector).instance()
        }
    }
}
