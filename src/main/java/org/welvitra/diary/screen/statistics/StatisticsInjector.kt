/*
 * Activity-scoped Dagger component that builds on the user-scope injector and the statistics and
 * activity-scope modules to supply the view controller and coordinator.
 */
package org.welvitra.diary.screen.statistics

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Component(dependencies = [UserScopeInjector::class],
        modules = [StatisticsModule::class, ActivityScopeModule::class])
@ActivityScope
interface StatisticsInjector: Injector<StatisticsViewController, StatisticsCoordinator>
