package org.welvitra.diary.core.presentation.screen.purchase

import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * Events without params map to singleton objects; only MakePurchaseRequestEvent and UpgradeEvent
 * read params, and their skuString / sku must be a non-null String.
 */
fun toEvent(uiEvent: UIEvent): PurchaseEvent = when (uiEvent.eventName) {
    "CancelSubscriptionEvent" -> {
        CancelSubscriptionEvent
    }
    "UpgradeEvent" -> {
        val _sku = uiEvent.params["sku"] as String
        UpgradeEvent(_sku)
    }
    "MakePurchaseRequestEvent" -> {
        val _skuString = uiEvent.params["skuString"] as String
        MakePurchaseRequestEvent(_skuString)
    }
    "QueryUserSubscriptionStateEvent" -> {
        QueryUserSubscriptionStateEvent
    }
    "ViewInfoEvent" -> {
        ViewInfoEvent
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
