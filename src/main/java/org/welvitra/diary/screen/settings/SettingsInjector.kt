/*
 * Dagger component for the settings screen, one per activity scope, combining SettingsModule and
 * ActivityScopeModule with bindings exposed by UserScopeInjector, typed as an Injector over
 * SettingsViewController and SettingsCoordinator.
 */
package org.welvitra.diary.screen.settings

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(
        dependencies = [UserScopeInjector::class],
        modules = [SettingsModule::class, ActivityScopeModule::class]
)
interface SettingsInjector: Injector<SettingsViewController, SettingsCoordinator>
