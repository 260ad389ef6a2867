/*
 * Turns each purchase-screen event into the use cases that carry it out, built from the injected
 * store, preferences, user DAO and backend. Purchase events also read the current subscription
 * info from the shared view state when the event arrives. Cancel and view-info events instead
 * produce one environment use case.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import component.backend.Backend
import component.platform.OS
import component.subscription.Sku
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.getUserUID
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.di.DirectDI
import org.kodein.di.instance

class PurchaseEventComposer(
	val viewState: PurchaseViewState,
	val appStore: AppStore,
	val userDAO: UserDAO,
	val preferences: Preferences,
	val backend: Backend,
	val injector: DirectDI
	) : EventComposer<PurchaseEvent> {
	/**
	 * A purchase request whose SKU string fails to parse yields an empty list. An upgrade with an
	 * unparseable SKU throws instead. Both throw if no user UID is stored.
	 */
	override fun toUseCase(event: PurchaseEvent): List<UseCase> {
		return when (event) {
			QueryUserSubscriptionStateEvent -> listOf(PurchaseUseCase.LoadSubscriptionState(appStore, preferences, userDAO, backend))
			is MakePurchaseRequestEvent -> listOfNotNull(
					Sku.parse(event.skuString)?.let { sku ->
						PurchaseUseCase.MakePurchase(preferences.getUserUID()!!, sku, viewState.subscriptionInfo, appStore, preferences, userDAO, backend)
					}
			)
			is UpgradeEvent -> listOf(PurchaseUseCase.MakePurchase(preferences.getUserUID()!!, Sku.parse(event.sku)!!, viewState.subscriptionInfo, appStore, preferences, userDAO, backend))
			is CancelSubscriptionEvent, ViewInfoEvent -> {
				// The OS is resolved from the injector on each such event rather than held as a
				// field.
				val os: OS = injector.instance()
				listOf(EnvironmentUseCase.ManageSubscription(os))
			}
			is RestorePurchaseRequestEvent -> listOf(PurchaseUseCase.RestorePurchases(appStore, preferences, userDAO, backend))
			is RedeemPromoCodeEvent -> listOf(PurchaseUseCase.RedeemPromoCode(event.code, backend))
		}
	}
}
