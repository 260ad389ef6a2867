/*
 * Activity-scoped Dagger component for the set-mood screen, built from SetMoodModule and
 * ActivityScopeModule, drawing further bindings from the UserScopeInjector dependency and typed as
 * an Injector from SetMoodViewController to SetMoodCoordinator.
 */
package org.welvitra.diary.feature.setMood

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(modules = arrayOf(SetMoodModule::class, ActivityScopeModule::class), dependencies = arrayOf(UserScopeInjector::class))
interface SetMoodInjector: Injector<SetMoodViewController, SetMoodCoordinator>
