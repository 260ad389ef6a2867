package component.backend

import com.soywiz.klock.DateTimeTz
import component.subscription.SubscriptionInfo

/**
 * Represents the result of redeeming a promo code.
 */
sealed class RedeemPromoCodeResult {
    /**
     * Code successfully redeemed with a promotion.
     */
    data class Success(
        val promotion: SubscriptionInfo.Promotion
    ) : RedeemPromoCodeResult()

    /**
     * AppSumo code successfully redeemed with a promotion.
     */
    data class AppSumoSuccess(
        val promotion: SubscriptionInfo.Promotion
    ) : RedeemPromoCodeResult()

    /**
     * Partner code successfully redeemed with a discount.
     */
    data class PartnerSuccess(
        val promotion: SubscriptionInfo.Promotion?,
        val partnerName: String,
        val lifetimeDiscountPrice: String,
        val discountExpiresAt: DateTimeTz
    ) : RedeemPromoCodeResult()

    /**
     * This code has already been redeemed.
     */
    object AlreadyRedeemed : RedeemPromoCodeResult()

    /**
     * Code does not exist.
     */
    object CodeNotFound : RedeemPromoCodeResult()

    /**
     * Code has expired.
     */
    object CodeExpired : RedeemPromoCodeResult()

    /**
     * Partner is not available.
     */
    object PartnerUnavailable : RedeemPromoCodeResult()

    /**
     * Generic error occurred.
     */
    data class Error(
        val message: String
    ) : RedeemPromoCodeResult()
}
