/*
 * Maps a SubscriptionInfo to the matching RDSubscriptionInfo case, converting SKUs, dates and
 * spans through their own toRD. Lifetime upgrades carry only the SKU, and renewable upgrades add
 * their expiry.
 */
@file:JvmName("RDSubscriptionInfoKt")

package org.welvitra.diary.core.presentation.communication.renderData

import component.subscription.SubscriptionInfo

fun SubscriptionInfo.toRD(): RDSubscriptionInfo {
    // A promotion's expiry is also null when plusPeriod yields null. Only the Google case keeps
    // its purchase token.
    return when(this) {
        // A promotion expires at its start date plus its span; without a span it has no expiry.
        is SubscriptionInfo.Promotion -> RDSubscriptionInfo.Promotion(startDate.toRD(), this.span?.toRD(), this.span?.let { startDate.plusPeriod(it)?.toRD() })
        is SubscriptionInfo.Upgrade.Lifetime ->   RDSubscriptionInfo.Upgrade.Lifetime(sku.toRD())
        is SubscriptionInfo.Upgrade.Renewable.Apple -> RDSubscriptionInfo.Upgrade.Renewable.Apple(sku.toRD(), expiresTime.toRD())
        is SubscriptionInfo.Upgrade.Renewable.Google -> RDSubscriptionInfo.Upgrade.Renewable.Google(sku.toRD(), expiresTime.toRD(), purchaseToken)
        is SubscriptionInfo.Upgrade.Renewable.LemonSqueezy -> RDSubscriptionInfo.Upgrade.Renewable.LemonSqueezy(sku.toRD(), expiresTime.toRD())
    }
}
