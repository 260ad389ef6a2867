/*
 * Dagger component for the account settings screen, one per activity scope, combining
 * AccountSettingsModule and ActivityScopeModule with bindings exposed by UserScopeInjector.
 */
package org.welvitra.diary.screen.settings.account

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@ActivityScope
@Component(dependencies = [UserScopeInjector::class],
        modules = [AccountSettingsModule::class, ActivityScopeModule::class])
interface AccountSettingsInjector : Injector<AccountSettingsViewController, AccountSettingsCoordinator>
