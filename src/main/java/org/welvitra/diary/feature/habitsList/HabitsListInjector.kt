/*
 * Activity-scoped Dagger component for the habit list. It depends on the user-scope injector and
 * combines the feature module with the shared activity-scope module.
 */
package org.welvitra.diary.feature.habitsList

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [UserScopeInjector::class], modules = [HabitsListModule::class, ActivityScopeModule::class])
interface HabitsListInjector : Injector<HabitsListViewController, HabitsListCoordinator>
