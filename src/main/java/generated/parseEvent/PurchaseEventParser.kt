/*
 * Turns a UIEvent into a purchase event, using one of three payload styles chosen by name.
 * CancelSubscriptionEvent, QueryUserSubscriptionStateEvent and ViewInfoEvent are single object
 * instances returned without reading params. MakePurchaseRequestEvent is built from the raw
 * "skuString" parameter. UpgradeEvent, RedeemPromoCodeEvent and RestorePurchaseRequestEvent are
 * decoded from the "jsonString" parameter with their serializers.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.purchase.CancelSubscriptionEvent
import org.welvitra.diary.core.presentation.screen.purchase.MakePurchaseRequestEvent
import org.welvitra.diary.core.presentation.screen.purchase.PurchaseEvent
import org.welvitra.diary.core.presentation.screen.purchase.QueryUserSubscriptionStateEvent
import org.welvitra.diary.core.presentation.screen.purchase.RedeemPromoCodeEvent
import org.welvitra.diary.core.presentation.screen.purchase.RestorePurchaseRequestEvent
import org.welvitra.diary.core.presentation.screen.purchase.UpgradeEvent
import org.welvitra.diary.core.presentation.screen.purchase.ViewInfoEvent

object PurchaseEventParser {
    /**
     * The object branches ignore params entirely. A UIEvent named "ViewInfoEvent" yields the same
     * instance whatever parameters it carries.
     */
    fun toEvent(uiEvent: UIEvent): PurchaseEvent {
        // The MakePurchaseRequestEvent branch reads "skuString" directly and casts it with as
        // String. A missing or non-string value therefore throws at the cast rather than inside
        // getStringFromMap. For example, params with "skuString" set to "abc" give
        // MakePurchaseRequestEvent("abc"). Unmatched names throw IllegalArgumentException.
        return when (uiEvent.name) {
            "CancelSubscriptionEvent" -> CancelSubscriptionEvent
            "UpgradeEvent" -> JSON.parse(
                 UpgradeEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "MakePurchaseRequestEvent" -> MakePurchaseRequestEvent(uiEvent.params["skuString"] as String)
            "RedeemPromoCodeEvent" -> JSON.parse(
                 RedeemPromoCodeEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            "QueryUserSubscriptionStateEvent" -> QueryUserSubscriptionStateEvent
            "ViewInfoEvent" -> ViewInfoEvent
            "RestorePurchaseRequestEvent" -> JSON.parse(
                 RestorePurchaseRequestEvent.serializer(),
                 uiEvent.params.getStringFromMap("jsonString")
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
