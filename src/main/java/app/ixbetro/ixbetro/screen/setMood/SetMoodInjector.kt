/*
 * Declares a Dagger component for one screen scope. It draws bindings from a UserScopeInjector
 * dependency and from SetMoodModule, and fills the Injector contract for SetMoodViewController.
 */
package app.ixbetro.ixbetro.screen.setMood

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.setMood.SetMoodCoordinator

@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [(SetMoodModule::class)])
interface SetMoodInjector: Injector<SetMoodViewController, SetMoodCoordinator>
