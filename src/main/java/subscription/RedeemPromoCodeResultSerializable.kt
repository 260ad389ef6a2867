/*
 * Holds a promo-code redemption outcome in a flat serializable form: an integer type tag plus
 * optional fields that only some outcomes fill. stringify encodes it as a JSON string, and
 * toRedeemPromoCodeResult maps the tag back to the matching RedeemPromoCodeResult variant. A field
 * that the chosen variant needs is force-unwrapped, so a missing one throws on conversion.
 */
package subscription

import component.backend.RedeemPromoCodeResult
import component.subscription.SubscriptionInfo
import component.subscription.SubscriptionInfoSerializable
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeTz

/**
 * The nullable fields default to null, so decoding accepts input that leaves out the fields a
 * given outcome does not use.
 */
@Serializable
data class RedeemPromoCodeResultSerializable (
    val type: Int,
    val promotion: SubscriptionInfoSerializable? = null,
    val message: String? = null,
    val partnerName: String? = null,
    val lifetimeDiscountPrice: String? = null,
    val discountExpiresAt: Long? = null
) {

    /**
     * Encodes with this class's generated serializer through the shared JSON helper.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)
    /**
     * Compares type with the intValue of each variant class in turn, and any tag that none of them
     * match throws IllegalArgumentException.
     */
    fun toRedeemPromoCodeResult(): RedeemPromoCodeResult {
        return when (type) {
            RedeemPromoCodeResult.Success::class.intValue -> {
                // A null promotion throws NullPointerException, and a non-Promotion result throws
                // IllegalStateException through error.
                RedeemPromoCodeResult.Success(promotion!!.toSubscriptionInfo() as? SubscriptionInfo.Promotion ?: error("expected Promotion"))
            }
            RedeemPromoCodeResult.PartnerSuccess::class.intValue -> {
                // Here only partnerName, lifetimeDiscountPrice and discountExpiresAt must be
                // present. A missing or non-Promotion promotion becomes null instead of
                // failing.
                RedeemPromoCodeResult.PartnerSuccess(
                    promotion = promotion?.toSubscriptionInfo() as? SubscriptionInfo.Promotion,
                    partnerName = partnerName!!,
                    lifetimeDiscountPrice = lifetimeDiscountPrice!!,
                    discountExpiresAt = discountExpiresAt!!.toDateTimeTz()
                )
            }
            // Outcomes without a payload return the shared object and ignore every other field.
            RedeemPromoCodeResult.CodeNotFound::class.intValue -> {
                RedeemPromoCodeResult.CodeNotFound
            }
            RedeemPromoCodeResult.CodeExpired::class.intValue -> {
                RedeemPromoCodeResult.CodeExpired
            }
            RedeemPromoCodeResult.PartnerUnavailable::class.intValue -> {
                RedeemPromoCodeResult.PartnerUnavailable
            }
            RedeemPromoCodeResult.AlreadyRedeemed::class.intValue -> {
                RedeemPromoCodeResult.AlreadyRedeemed
            }
            RedeemPromoCodeResult.Error::class.intValue -> {
                // A null message throws NullPointerException.
                RedeemPromoCodeResult.Error(message = message!!)
            }
            RedeemPromoCodeResult.AppSumoSuccess::class.intValue -> {
                // Follows the same promotion rule as Success.
                RedeemPromoCodeResult.AppSumoSuccess(promotion!!.toSubscriptionInfo() as? SubscriptionInfo.Promotion ?: error("expected Promotion"))
            }
            else -> throw IllegalArgumentException("RedeemPromoCodeResultSerializable toRedeemPromoCodeResult with type $type")
        }
    }
}
