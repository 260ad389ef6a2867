/*
 * Declares the screen-scoped Dagger component for purchase, which takes its dependencies from
 * UserScopeInjector and its bindings from PurchaseModule, exposed through the shared Injector
 * interface.
 */
package app.ixbetro.ixbetro.screen.purchase

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator

@ScreenScope
@Component(
		dependencies = [UserScopeInjector::class],
		modules = [PurchaseModule::class]
)
interface PurchaseInjector: Injector<PurchaseViewController, PurchaseCoordinator>
