/*
 * Declares the ScreenScope Dagger component for the progress cards screen, combining its screen
 * module with ProgressCardsModule and reading user-level bindings from a UserScopeInjector.
 */
package app.ixbetro.ixbetro.screen.progressCardsScreen

import app.ixbetro.ixbetro.di.ProgressCardsModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector

@Component(dependencies = [(UserScopeInjector::class)],
        modules = [ProgressCardsScreenModule::class, ProgressCardsModule::class])
@ScreenScope
interface ProgressCardsScreenInjector : Injector<ProgressCardsScreenViewController, ProgressCardsScreenCoordinator>
