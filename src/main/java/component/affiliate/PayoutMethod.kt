/*
 * Defines the two commission payout options as singletons, each pairing a stored string value with
 * a display label, and parses stored strings back into them.
 */
package component.affiliate

/**
 * Payout method for commissions
 */
sealed class PayoutMethod(val stringValue: String, val displayName: String) {
    data object PayPal : PayoutMethod("paypal", "PayPal")
    data object BankTransfer : PayoutMethod("bankTransfer", "Bank Transfer")
    
    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "Paypal" or any unknown value returns
         * null.
         */
        fun fromString(value: String?): PayoutMethod? {
            return when (value) {
                BankTransfer.stringValue -> BankTransfer
                PayPal.stringValue -> PayPal
                else -> null
            }
        }
    }
}
