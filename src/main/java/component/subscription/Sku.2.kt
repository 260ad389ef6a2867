package component.subscription

/**
 * Only Lifetime SKUs can carry the affiliate flag, so every subscription SKU returns false here.
 */
fun Sku.isAffiliate(): Boolean {
    return this is Sku.Lifetime && this.affiliate
}

/**
 * This when is an expression with no else branch, so it must cover every Sku subtype. A new SKU
 * must be mapped here or the build fails.
 */
val Sku.platform: SkuPlatform
    get() = when(this) {
        is Sku.Lifetime.PlayStoreAffiliate -> SkuPlatform.Android
        is Sku.Lifetime.PlayStore1 -> SkuPlatform.Android
        is Sku.Lifetime.PlayStore2 -> SkuPlatform.Android
        is Sku.Lifetime.PlayStore3 -> SkuPlatform.Android
        is Sku.Lifetime.PlayStore3Discounted -> SkuPlatform.Android
        is Sku.Subscription.Yearly.Ten -> SkuPlatform.Android
        is Sku.Subscription.Yearly.Off25Introduction -> SkuPlatform.Android
        is Sku.Subscription.Yearly.Off50Introduction -> SkuPlatform.Android
        is Sku.Subscription.Yearly.Twenty -> SkuPlatform.Android
        is Sku.Subscription.Monthly.PlayStore1 -> SkuPlatform.Android
        is Sku.Subscription.Monthly.PlayStore2 -> SkuPlatform.Android
        is Sku.Subscription.Monthly.PlayStore4 -> SkuPlatform.Android
        is Sku.Subscription.Monthly.PlayStore3 -> SkuPlatform.Android

        is Sku.Lifetime.IOSAffiliate -> SkuPlatform.IOS
        is Sku.Lifetime.IOS3 -> SkuPlatform.IOS
        is Sku.Lifetime.IOS3Discounted -> SkuPlatform.IOS
        is Sku.Subscription.Yearly.IOSYearly -> SkuPlatform.IOS
        is Sku.Subscription.Monthly.IOS3 -> SkuPlatform.IOS
        is Sku.Subscription.Monthly.IOS4 -> SkuPlatform.IOS

        is Sku.Lifetime.MacAffiliate -> SkuPlatform.MacOS
        is Sku.Lifetime.Mac3 -> SkuPlatform.MacOS
        is Sku.Lifetime.Mac3Discounted -> SkuPlatform.MacOS
        is Sku.Subscription.Yearly.MacYearly -> SkuPlatform.MacOS
        is Sku.Subscription.Monthly.Mac3 -> SkuPlatform.MacOS

        is Sku.Subscription.Monthly.Web -> SkuPlatform.Web
        is Sku.Subscription.Yearly.Web -> SkuPlatform.Web
        is Sku.Lifetime.Web -> SkuPlatform.Web
    }
