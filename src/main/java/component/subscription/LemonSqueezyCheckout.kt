package component.subscription

import io.ktor.http.encodeURLParameter

/**
 * Builds LemonSqueezy checkout URLs that carry the platform source, the
 * user's email and an optional discount code.
 */
object LemonSqueezyCheckout {
    private const val BASE = "https://store.example/checkout/buy"
    private const val SOURCE = "windows"

    /**
     * The checkout product uuid for a web [Sku]; any other sku is an error.
     */
    fun checkoutUuidFor(sku: Sku): String = when (sku) {
        is Sku.Subscription.Monthly.Web -> "MONTHLY_CHECKOUT_UUID"
        is Sku.Subscription.Yearly.Web -> "YEARLY_CHECKOUT_UUID"
        is Sku.Lifetime.Web -> "LIFETIME_CHECKOUT_UUID"
        // Only the web skus have checkout products.
        else -> error("checkoutUuidFor: unsupported sku ${sku.stringValue}")
    }

    fun checkoutUrl(
        email: String?,
        checkoutUuid: String,
        discountCode: String? = null,
        source: String = SOURCE,
    ): String = buildString {
        // Source always comes first, so every later parameter can begin with "&". checkoutUuid and
        // source are inserted unencoded.
        append("$BASE/$checkoutUuid?checkout[custom][source]=$source")
        // A null or blank email adds nothing; otherwise it fills both the checkout email and the
        // custom data.
        email?.takeIf(String::isNotBlank)?.let {
            append("&checkout[checkout][email]=${it.encodeURLParameter()}")
            append("&checkout[custom][email]=${it.encodeURLParameter()}")
        }
        // A null or blank discount code adds no discount parameter.
        discountCode?.takeIf(String::isNotBlank)?.let {
            append("&checkout[discount_code]=${it.encodeURLParameter()}")
        }
    }
}
