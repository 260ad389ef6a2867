/*
 * Connects the purchase screen's UI to PurchaseCoordinator: UIEvents become PurchaseEvent values
 * through PurchaseStringsHelper, and PurchaseViewState is rendered by converting to render data
 * and then to a map. It also subscribes to platform actions for its viewId and runs callbacks
 * looked up by tag from the injector to start a purchase or open app-store subscriptions.
 * Instances come from newInstance, which builds a PurchaseKodeinProvider for the view.
 */
package app.ixbetro.ixbetro.screen.purchase

import app.ixbetro.ixbetro.architecture.PlatformAction
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseEvent
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseStringsHelper
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseViewState
import org.welvitra.diary.core.component.subscription.Sku
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class PurchaseViewController(
        override val viewId: String,
        injector: DirectDI) : BaseKodeinViewController<PurchaseViewState, PurchaseCoordinator, PurchaseEvent>(
injector.instance(), injector.instance(), injector) {

    init {
        // The subscription is registered for auto-dispose so it is released together with the
        // controller.
        addToAutoDispose(communication.platformActionOf(viewId).subscribeThreadLocal({
            // Action types not matched here are ignored.
            when (it) {
                is PlatformAction.LaunchPurchaseFlow -> {
                    // The callback is resolved by tag when the action arrives, not at
                    // construction, so the tagged binding must be present in the injector by then;
                    // the SKU string is parsed with Sku.fromString before the call.
                    val launchPurchaseFlow: (sku: Sku) -> Unit = injector.instance("launchPurchaseFlowForSku")
                    launchPurchaseFlow(Sku.fromString(it.sku))
                }
                is PlatformAction.HandleSubscriptionInAppStore -> {
                    // Same on-demand lookup, with a no-argument callback under its own tag.
                    val launchAppStoreSubscriptionsScreen: () -> Unit = injector.instance("launchAppStoreSubscriptionsScreen")
                    launchAppStoreSubscriptionsScreen()
                }
            }
        }))
    }


    override fun convertToEvent(uiEvent: UIEvent): PurchaseEvent {
        return PurchaseStringsHelper.toEvent(uiEvent)
    }

    override fun PurchaseViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo) : PurchaseViewController {
            return with(viewsScopeInjector) {
                PurchaseKodeinProvider(info.viewId, this).kodein.instance<PurchaseViewController>()
            }
        }
    }

}
