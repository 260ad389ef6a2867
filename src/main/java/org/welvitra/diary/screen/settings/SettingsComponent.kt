/*
 * Dagger component for the settings screen at activity scope, built on the user component's
 * bindings plus SettingsModule and ActivityScopeModule.
 */
package org.welvitra.diary.screen.settings

import dagger.Component

import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserComponent

@ActivityScope
@Component(dependencies = [UserComponent::class],
        modules = [SettingsModule::class, ActivityScopeModule::class])
interface SettingsComponent : org.welvitra.diary.base.architecture.Component<SettingsViewController, SettingsCoordinator>
