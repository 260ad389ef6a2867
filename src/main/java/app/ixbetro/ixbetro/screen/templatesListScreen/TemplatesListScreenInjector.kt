/*
 * Declares the Dagger component that builds the templates list screen from the user-scope
 * injector's provisions and two modules, typed for its view controller and coordinator.
 */
package app.ixbetro.ixbetro.screen.templatesListScreen

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.TemplatesListModule
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenCoordinator

/**
 * This scope matches the one on the module's providers, so each component instance keeps a single
 * view state and coordinator.
 */
@ScreenScope
@Component(
        dependencies = [
            UserScopeInjector::class,
        ],
        modules = [TemplatesListScreenModule::class, TemplatesListModule::class]
)
interface TemplatesListScreenInjector: Injector<TemplatesListScreenViewController,TemplatesListScreenCoordinator>
