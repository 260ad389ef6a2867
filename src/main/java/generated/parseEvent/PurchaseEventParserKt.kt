/*
 * Turns a purchase-screen event into a JSON string and a type name, each by matching the event's
 * concrete class. The two functions cover the same three classes, so any event that one accepts
 * the other accepts too.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.purchase.PurchaseEvent
import org.welvitra.diary.core.presentation.screen.purchase.RedeemPromoCodeEvent
import org.welvitra.diary.core.presentation.screen.purchase.RestorePurchaseRequestEvent
import org.welvitra.diary.core.presentation.screen.purchase.UpgradeEvent

/**
 * Picks the serializer for the matched class and passes it with the event to JSON.stringify. Any
 * other PurchaseEvent subtype throws IllegalArgumentException.
 */
fun PurchaseEvent.stringify(): String {
    return when(this) {
        is UpgradeEvent -> { JSON.stringify(UpgradeEvent.serializer(), this as UpgradeEvent) }
        is RestorePurchaseRequestEvent -> { JSON.stringify(RestorePurchaseRequestEvent.serializer(), this as RestorePurchaseRequestEvent) }
        is RedeemPromoCodeEvent -> { JSON.stringify(RedeemPromoCodeEvent.serializer(), this as RedeemPromoCodeEvent) }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun PurchaseEvent.getName(): String {
    return when(this) {
        is UpgradeEvent -> "UpgradeEvent"
        is RestorePurchaseRequestEvent -> "RestorePurchaseRequestEvent"
        is RedeemPromoCodeEvent -> "RedeemPromoCodeEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
