package app.ixbetro.ixbetro.screen.onDueTodosScreen

import app.ixbetro.ixbetro.di.OnDueTodosModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenCoordinator

/**
 * Todo page
 */
@ScreenScope
@Component(modules = [(OnDueTodosScreenModule::class), (OnDueTodosModule::class)],
        dependencies = [(UserScopeInjector::class)])
/**
 * Screen-scoped graph built from both modules plus the bindings exposed by UserScopeInjector,
 * which must be supplied when the component is created.
 */
interface OnDueTodosScreenInjector : Injector<OnDueTodosScreenViewController, OnDueTodosScreenCoordinator>
