/*
 * Dagger component for editing a habit, taking user-scope bindings from UserScopeInjector.
 * EditHabitModule needs constructor values, so an instance of it must be supplied when the
 * component is built.
 */
package org.welvitra.diary.feature.editHabit

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(
        dependencies = [UserScopeInjector::class],
        modules = [EditHabitModule::class, ActivityScopeModule::class]
)
interface EditHabitInjector: Injector<EditHabitViewController, EditHabitCoordinator>
