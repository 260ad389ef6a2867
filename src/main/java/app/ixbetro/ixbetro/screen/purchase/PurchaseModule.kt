/*
 * Supplies screen-scoped bindings for purchase. Since both providers carry @ScreenScope, the
 * coordinator and both composers built here share one PurchaseViewState per component. The event
 * composer's other collaborators come from the user-scope injector passed in.
 */
package app.ixbetro.ixbetro.screen.purchase

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseEventComposer
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseResultComposer
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseViewState

@Module
class PurchaseModule(val injector: UserScopeInjector): UserScopeInjector by injector {

	@ScreenScope
	@Provides
	fun viewState() = PurchaseViewState()
	@ScreenScope
	@Provides
	fun coordinator(viewState: PurchaseViewState):PurchaseCoordinator{
		val eventComposer = PurchaseEventComposer(
				viewState,
				injector.subscriptionHandler(),
				injector.schedulers(),
				injector.userDAO()
		)
		val resultComposer = PurchaseResultComposer(
				viewState
		)
		return PurchaseCoordinator(viewState, eventComposer, resultComposer)
	}
}
