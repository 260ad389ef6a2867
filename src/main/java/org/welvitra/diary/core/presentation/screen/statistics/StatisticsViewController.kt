/*
 * Drives the statistics screen as a Kodein-backed view controller whose view state and coordinator
 * are resolved from the injector it is given. The companion object packs a bounded statistics
 * range into a ViewControllerInfo as stringified serializable configs. newInstance reverses this:
 * it reads those configs back, builds a StatisticsModule from them, extends it over the
 * views-scope injector and resolves the controller from the result. info and newInstance therefore
 * have to agree on the serialized config shape.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.DateTimeWeek
import entity.support.CalendarRange
import entity.support.StatisticsRange
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.screen.statistics.StatisticsViewConfigs
import serializable.StatisticsViewConfigsSerializable
import serializable.toSerializable
import utils.extend

class StatisticsViewController(override val id: ViewControllerId,
                               children: Map<ViewControllerId, ViewController<*, *>>,
                               injector: DirectDI):  BaseKodeinViewController<StatisticsViewState, StatisticsCoordinator, StatisticsEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        children = children
) {

    /**
     * The state is converted through its toRD() form first, and that result supplies the map.
     */
    override fun StatisticsViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {

        // Both config arguments get an identical string, built twice from the same range.
        fun info(range: StatisticsRange.Bounded) = ViewControllerInfo("Statistics",
                StatisticsViewConfigs(range).toSerializable().stringify(),
                StatisticsViewConfigs(range).toSerializable().stringify())
        // A week becomes a bounded calendar range before it is serialized.
        fun ofWeek(week: DateTimeWeek) = info( StatisticsRange.Bounded.Calendar(CalendarRange.Week(week)) )
        fun ofMonth(month: DateTimeMonth) = info( StatisticsRange.Bounded.Calendar(CalendarRange.Month(month)) )

        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): StatisticsViewController {
            val id = info.id
            val configs = info.getConfigs(StatisticsViewConfigsSerializable.serializer()).toStatisticsViewConfigs()
            // The module gets the id, the decoded configs and one instance resolved from the outer
            // injector.
            val global = StatisticsModule(id, configs, viewsScopeInjector.instance()).module.extend(viewsScopeInjector)
            // The controller is resolved by the declared return type from the extended injector.
            return global.instance()
        }

    }
}
