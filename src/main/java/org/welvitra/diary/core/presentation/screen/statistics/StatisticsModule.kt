/*
 * Builds a Kodein DI module for one statistics screen, binding the view state, coordinator and
 * view controller as singletons. The view state is seeded from the configured range, with its date
 * range computed using the preferred week start. Because the state is a singleton, both composers
 * and the coordinator share one state object.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import entity.support.getDateRange
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.statistics.StatisticsViewConfigs

data class StatisticsModule(
    val viewControllerId: ViewControllerId,
    val configs: StatisticsViewConfigs,
    val preferences: Preferences
) {
    val module = DI.Module("Statistics") {
        bind<StatisticsViewState>() with singleton { StatisticsViewState(
            configs.range,
            configs.range.getDateRange(preferences.weekStart),
            weekStart = preferences.weekStart
        ) }
        // Each instance() is resolved by type, so repositories and preferences must be bound in
        // the surrounding container.
        bind<StatisticsCoordinator>() with singleton { StatisticsCoordinator(instance(), StatisticsEventComposer(instance(), instance(), instance()), StatisticsResultComposer(instance())) }
        bind<StatisticsViewController>() with singleton { StatisticsViewController(viewControllerId, mutableMapOf(), directDI) }
    }
}
