/*
 * Activity-scoped Dagger component for the habit screen. It depends on UserScopeInjector and
 * assembles HabitModule with ActivityScopeModule, typed as an Injector of HabitViewController and
 * HabitCoordinator.
 */
package org.welvitra.diary.feature.habit

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = arrayOf(UserScopeInjector::class), modules = arrayOf(HabitModule::class, ActivityScopeModule::class))
 interface HabitInjector: Injector<HabitViewController, HabitCoordinator>
