/*
 * Declares the Dagger component for the detail items list screen. It uses its one module and takes
 * user-scope bindings from a UserScopeInjector dependency.
 */
package app.ixbetro.ixbetro.screen.detailItemsListScreen

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen.DetailItemsListScreenCoordinator

@Component(
        modules = [DetailItemsListScreenModule::class],
        dependencies = [UserScopeInjector::class]
)
/**
 * Screen scope lets the module's scoped providers cache one instance per component.
 */
@ScreenScope
interface DetailItemsListScreenInjector: Injector<DetailItemsListScreenViewController, DetailItemsListScreenCoordinator>
