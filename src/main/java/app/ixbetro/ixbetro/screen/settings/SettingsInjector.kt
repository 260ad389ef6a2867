/*
 * Declares a Dagger component for a screen scope. It combines a UserScopeInjector dependency with
 * SettingsModule and fills the Injector contract for SettingsViewController.
 */
package app.ixbetro.ixbetro.screen.settings

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsCoordinator

@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [(SettingsModule::class)])
interface SettingsInjector: Injector<SettingsViewController, SettingsCoordinator>
