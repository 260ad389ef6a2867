/*
 * Maps a purchasable sku to the render sku on the same nested path, for example Sku.Lifetime.Web
 * to RDSku.Lifetime.Web. It covers monthly and yearly subscriptions and lifetime purchases, with
 * no conversion of any other data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDSku
import component.subscription.Sku

fun Sku.toRD(): RDSku {
    // Branches are tried from top to bottom and the first matching is check wins. If one sku type
    // extended another listed type, the earlier branch would decide. The Mac and Web subscription
    // branches sit after the lifetime ones, which does not matter while the types are unrelated.
    // The when is an expression with no else branch, so a new Sku subtype stops the code compiling
    // until it is given a branch here.
    return when (this) {
        is Sku.Subscription.Monthly.PlayStore1 -> RDSku.Subscription.Monthly.PlayStore1
        is Sku.Subscription.Monthly.PlayStore2 -> RDSku.Subscription.Monthly.PlayStore2
        is Sku.Subscription.Monthly.PlayStore3 -> RDSku.Subscription.Monthly.PlayStore3
        is Sku.Subscription.Monthly.PlayStore4 -> RDSku.Subscription.Monthly.PlayStore4
        is Sku.Subscription.Monthly.IOS3 -> RDSku.Subscription.Monthly.IOS3
        is Sku.Subscription.Monthly.IOS4 -> RDSku.Subscription.Monthly.IOS4
        is Sku.Subscription.Yearly.Ten -> RDSku.Subscription.Yearly.Ten
        is Sku.Subscription.Yearly.Off25Introduction -> RDSku.Subscription.Yearly.Off25Introduction
        is Sku.Subscription.Yearly.Off50Introduction -> RDSku.Subscription.Yearly.Off50Introduction
        is Sku.Subscription.Yearly.Twenty -> RDSku.Subscription.Yearly.Twenty
        is Sku.Subscription.Yearly.IOSYearly -> RDSku.Subscription.Yearly.IOSYearly
        is Sku.Lifetime.PlayStore1 -> RDSku.Lifetime.PlayStore1
        is Sku.Lifetime.PlayStore2 -> RDSku.Lifetime.PlayStore2
        is Sku.Lifetime.PlayStore3Discounted -> RDSku.Lifetime.PlayStore3Discounted
        is Sku.Lifetime.PlayStore3 -> RDSku.Lifetime.PlayStore3
        is Sku.Lifetime.IOS3Discounted -> RDSku.Lifetime.IOS3Discounted
        is Sku.Lifetime.IOS3 -> RDSku.Lifetime.IOS3
        is Sku.Lifetime.Mac3Discounted -> RDSku.Lifetime.Mac3Discounted
        is Sku.Lifetime.Mac3 -> RDSku.Lifetime.Mac3
        is Sku.Lifetime.PlayStoreAffiliate -> RDSku.Lifetime.PlayStoreAffiliate
        is Sku.Lifetime.IOSAffiliate -> RDSku.Lifetime.IOSAffiliate
        is Sku.Lifetime.MacAffiliate -> RDSku.Lifetime.MacAffiliate
        is Sku.Lifetime.Web -> RDSku.Lifetime.Web
        is Sku.Subscription.Monthly.Mac3 -> RDSku.Subscription.Monthly.Mac3
        is Sku.Subscription.Yearly.MacYearly -> RDSku.Subscription.Yearly.MacYearly
        is Sku.Subscription.Monthly.Web -> RDSku.Subscription.Monthly.Web
        is Sku.Subscription.Yearly.Web -> RDSku.Subscription.Yearly.Web
    }
}
