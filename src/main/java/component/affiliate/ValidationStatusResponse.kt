/*
 * Serializable reply telling whether a user holds a validation code, with its expiry, purchase
 * flag and lifetime prices; the companion factories build its two shapes.
 */
package component.affiliate

import kotlinx.serialization.Serializable

/**
 * Response for checking user's validation status
 */
@Serializable
data class ValidationStatusResponse(
    val hasValidation: Boolean,
    val code: String? = null,
    val expiresAt: String? = null,
    val hasPurchased: Boolean = false,
    val lifetimeDiscountPrice: String? = null,
    val regularLifetimePrice: String? = null,
) {
    companion object {
        /**
         * Sets hasValidation to true and takes every other field as a required non-null argument.
         */
        fun active(
            code: String, 
            expiresAt: String, 
            hasPurchased: Boolean, 
            lifetimeDiscountPrice: String, 
            regularLifetimePrice: String
        ) = ValidationStatusResponse(
            hasValidation = true,
            code = code,
            expiresAt = expiresAt,
            hasPurchased = hasPurchased,
            lifetimeDiscountPrice = lifetimeDiscountPrice,
            regularLifetimePrice = regularLifetimePrice
        )
        
        /**
         * Leaves code, expiry and both prices null and hasPurchased false, from the constructor
         * defaults.
         */
        fun noValidation() = ValidationStatusResponse(hasValidation = false)
    }
}
