/*
 * Converts a SubscriptionPurchaseOption to its render data and that render data to a channel map.
 */
@file:JvmName("RDSubscriptionPurchaseOptionKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.component.subscription.SubscriptionPurchaseOption

/**
 * The sku is unwrapped to its stringValue; the other four fields are copied as they are.
 */
fun SubscriptionPurchaseOption.toRD() = RDSubscriptionPurchaseOption(
    sku = sku.stringValue,
    price = price,
    canBuy = canBuy,
    canCancel = canCancel,
    canResubscribe = canResubscribe
)

/**
 * Map form sent over the channel (generated/renderDataToMap.kt's RDPurchaseState.toMap reads it).
 */
fun RDSubscriptionPurchaseOption.toMap(): Map<String, Any?> =
        mapOf(
                "sku" to sku,
                "price" to price,
                "canBuy" to canBuy,
                "canCancel" to canCancel,
                "canResubscribe" to canResubscribe
        )
