/*
 * Declares the screen-scoped Dagger component for the about screen, drawing dependencies from
 * UserScopeInjector and bindings from AboutModule, exposed through Injector typed on its
 * controller and coordinator.
 */
package app.ixbetro.ixbetro.screen.about

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.about.AboutCoordinator

@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [AboutModule::class])
interface AboutInjector: Injector<AboutViewController, AboutCoordinator>
