/*
 * Defines the day-block setup screen controller, which takes its view state and coordinator from
 * an injector. newInstance reads the screen's ids and parameters, builds a DayBlockSetupModule and
 * extends the caller's injector with it. It then resolves the controller from the extended
 * container, and that controller's constructor pulls the state and coordinator singletons from the
 * same container.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class DayBlockSetupViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI): BaseKodeinViewController<DayBlockSetupViewState, DayBlockSetupCoordinator, DayBlockSetupEvent>(
        injector.instance<DayBlockSetupViewState>(),
        injector.instance<DayBlockSetupCoordinator>(),
        injector = injector,
        parentViewControllerId = parentViewControllerId
){
    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): DayBlockSetupViewController {
            return DayBlockSetupModule(
                    viewControllerId = info.id,
                    parentViewControllerId = info.parent,
                    blockInfo = info.getStringParams("id"),
                    date = info.getDateTimeDateSerializable("date")!!.toDateTimeDate()
            ).module.extend(injector).directDI.instance()
        }
    }

    /**
     * State is first converted with toRD, and that result supplies the key-value map the base
     * controller uses.
     */
    override fun DayBlockSetupViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
