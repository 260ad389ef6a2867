/*
 * Screen controller for the habit drop schedule, taking its view state and coordinator from the
 * injector it receives. newInstance builds the screen's DI module from the controller info,
 * extends the caller's injector with it, and resolves the controller from the result, so the
 * constructor's lookups reach that module's singletons.
 */
package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId
import presentation.communication.configs.HabitDropScheduleConfigs

import utils.extend

class HabitDropScheduleViewController(
        override val id: ViewControllerId,
        parentViewId: ViewControllerId?,
        injector: DirectDI
) : BaseKodeinViewController<HabitDropScheduleViewState, HabitDropScheduleCoordinator, HabitDropScheduleEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewId
) {
    /**
     * State is turned into a map by first converting it with toRD, then mapping that form.
     */
    override fun HabitDropScheduleViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): HabitDropScheduleViewController {
            val module = HabitDropScheduleModule(info.id, info.getConfigs(HabitDropScheduleConfigs.serializer()))
            return module.module.extend(injector).directDI.instance()
        }
    }
}
