package component.affiliate

/**
 * LemonSqueezy checkout configuration
 */
object LemonSqueezyConfig {
    const val STORE_SLUG = "sample-shop"
    const val STORE_ID = "YOUR_STORE_ID"
    
    // Variant IDs
    const val VARIANT_ID = "1216214"
    
    // Monthly subscription
    const val VARIANT_ID_MONTHLY_TEST = 1853707  // for testing
    const val VARIANT_ID_MONTHLY = 1825884
    
    // Yearly subscription
    const val VARIANT_ID_YEARLY      = 1825888
    
    // Lifetime (one-time)
    const val VARIANT_ID_LIFETIME = 1216214
    
    // Checkout UUIDs (from checkout links)
    const val CHECKOUT_UUID_MONTHLY  = "YOUR_MONTHLY_CHECKOUT_UUID"  // Monthly subscription
    const val CHECKOUT_UUID_YEARLY   = "YOUR_YEARLY_CHECKOUT_UUID"  // Yearly subscription
    const val CHECKOUT_UUID_LIFETIME = "YOUR_LIFETIME_CHECKOUT_UUID"  // Lifetime payment
    
    // Checkout UUID used for the base checkout URL
    const val CHECKOUT_UUID = "YOUR_LIFETIME_CHECKOUT_UUID"
    
    // Display prices
    const val MONTHLY_PRICE = "$1.99"
    /**
     * These are display strings only; none of the checkout URLs built here uses them.
     */
    const val YEARLY_PRICE = "$19.99"
    const val LIFETIME_PRICE = "$99"
    
    // Discount code
    const val DISCOUNT_CODE_LIFETIME_INTRO = "NEWUSER"
    const val LIFETIME_INTRO_PRICE = "$49"
    const val LIFETIME_NEW_USER_PRICE = "$59"
    
    // Discount percentages
    const val PARTNER_DISCOUNT_PERCENT = 50  // discount for partner referrals
    /**
     * Fixed text, not computed: twelve monthly payments of $1.99 total $23.88, and $19.99 is about
     * 16% less. Update it whenever either price changes.
     */
    const val YEARLY_SAVINGS_LABEL = "Save 16%"
    
    // Base checkout URL
    val checkoutBaseUrl: String
        get() = "https://$STORE_SLUG.lemonsqueezy.example/checkout/buy/$CHECKOUT_UUID"
    
    // Checkout URL with discount code
    fun checkoutUrlWithDiscount(code: String) = "$checkoutBaseUrl?checkout[discount_code]=$code"
    
    // Checkout URL with partner code as custom data
    // Each product has its own checkout UUID, but store is shared
    // The partner code is passed as custom data
    const val CUSTOM_DATA_KEY_PARTNER_CODE = "partner_code"
    const val CUSTOM_DATA_KEY_SOURCE = "source"
    
    // Build subscription checkout URL for specific product with partner code
    fun subscriptionCheckoutWithPartnerCode(checkoutUuid: String, code: String): String {
        // The code is appended as is, with no encoding, so it should contain only URL-safe
        // characters.
        return "https://$STORE_SLUG.lemonsqueezy.example/checkout/buy/$checkoutUuid" +
            "?checkout[custom][$CUSTOM_DATA_KEY_SOURCE]=web" +
            "&checkout[custom][$CUSTOM_DATA_KEY_PARTNER_CODE]=$code"
    }
    
    // Build lifetime checkout URL with discount and partner code
    fun lifetimeCheckoutWithPartnerCode(code: String): String {
        // The partner code doubles as the discount code. The link also uses CHECKOUT_UUID through
        // checkoutBaseUrl rather than CHECKOUT_UUID_LIFETIME.
        return "$checkoutBaseUrl?checkout[discount_code]=$code" +
            "&checkout[custom][$CUSTOM_DATA_KEY_SOURCE]=web" +
            "&checkout[custom][$CUSTOM_DATA_KEY_PARTNER_CODE]=$code"
    }
}
