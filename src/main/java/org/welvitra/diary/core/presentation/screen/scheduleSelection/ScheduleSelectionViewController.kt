/*
 * Provides the schedule-selection screen's view controller and a factory that builds it from a
 * ViewControllerInfo. The factory reads the launch parameters, builds the screen module, extends
 * the given injector with it, and then resolves the controller. The controller takes its view
 * state and coordinator from that same injector, so it shares the module's singletons.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.SchedulingDateAndTimeSerializable
import utils.extend

class ScheduleSelectionViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI,
) : BaseKodeinViewController<ScheduleSelectionViewState, ScheduleSelectionCoordinator, ScheduleSelectionEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewControllerId
) {
    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ScheduleSelectionViewController {
            val id = info.id
            val parentId = info.parent
            // The "autoStart" parameter becomes the module's autoLoad flag.
            val autoStart = info.getBoolean("autoStart")
            // The initial value arrives as a serialized string, which is parsed with the
            // serializable type's serializer and then converted to the domain
            // SchedulingDateAndTime.
            val initialValue = parse(SchedulingDateAndTimeSerializable.serializer(), info.getStringParams("initialValue")).toSchedulingDateAndTime()
            val moveOrDuplicate = info.getBoolean("moveOrDuplicate")
            return ScheduleSelectionModule(
                viewControllerId = id,
                parentViewControllerId = parentId,
                autoLoad = autoStart,
                initialValue = initialValue,
                moveOrDuplicate = moveOrDuplicate
            ).module.extend(injector).instance()
        }
    }

    /**
     * The state is first converted with toRD and then flattened into a string-keyed map.
     */
    override fun ScheduleSelectionViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }
}
