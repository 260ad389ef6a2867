/*
 * Declares the Dagger component for the log-in screen, built on bindings exposed by the app-scope
 * injector plus the log-in and activity-scope modules.
 */
package org.welvitra.diary.screen.login

import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInCoordinator
import org.welvitra.diary.dagger2.activity.ActivityScopeModule
import org.welvitra.diary.dagger2.app.AppScopeInjector
import org.welvitra.diary.dagger2.scope.ActivityScope

@ActivityScope
@Component(
        dependencies = [AppScopeInjector::class],
        modules = [LogInModule::class, ActivityScopeModule::class]
)
/**
 * Activity scope gives each component instance a single view state and a single coordinator.
 */
interface LogInInjector: Injector<LogInViewController, LogInCoordinator>
