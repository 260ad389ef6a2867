/*
 * Converts each RedeemPromoCodeResult case into a RedeemPromoCodeResultSerializable. Each result
 * is tagged with a fixed integer code taken from its class, plus whatever payload that case
 * carries. The code table is a separate when over classes, so a case missing from it makes the
 * conversion throw IllegalArgumentException.
 */
package subscription

import component.backend.RedeemPromoCodeResult
import component.subscription.toSerializable
import org.welvitra.diary.core.extensionFunction.withTzMillis
import kotlin.reflect.KClass

/**
 * Arguments are positional. Cases without payload pass only the code. Error puts its message third
 * with a null promotion. PartnerSuccess leaves that slot null, may pass a null promotion, and
 * converts discountExpiresAt through withTzMillis.
 */
fun RedeemPromoCodeResult.toSerializable() = when (this) {
    is RedeemPromoCodeResult.Success -> RedeemPromoCodeResultSerializable(
        RedeemPromoCodeResult.Success::class.intValue,
        promotion.toSerializable()
    )
    is RedeemPromoCodeResult.PartnerSuccess -> RedeemPromoCodeResultSerializable(
        RedeemPromoCodeResult.PartnerSuccess::class.intValue,
        promotion?.toSerializable(),
        null,
        partnerName,
        lifetimeDiscountPrice,
        discountExpiresAt.withTzMillis
    )
    is RedeemPromoCodeResult.CodeNotFound -> RedeemPromoCodeResultSerializable(RedeemPromoCodeResult.CodeNotFound::class.intValue)
    is RedeemPromoCodeResult.CodeExpired -> RedeemPromoCodeResultSerializable(RedeemPromoCodeResult.CodeExpired::class.intValue)
    is RedeemPromoCodeResult.PartnerUnavailable -> RedeemPromoCodeResultSerializable(RedeemPromoCodeResult.PartnerUnavailable::class.intValue)
    is RedeemPromoCodeResult.AlreadyRedeemed -> RedeemPromoCodeResultSerializable(RedeemPromoCodeResult.AlreadyRedeemed::class.intValue)
    is RedeemPromoCodeResult.Error -> RedeemPromoCodeResultSerializable(RedeemPromoCodeResult.Error::class.intValue, null, message)
    is RedeemPromoCodeResult.AppSumoSuccess -> RedeemPromoCodeResultSerializable(
        RedeemPromoCodeResult.AppSumoSuccess::class.intValue,
        promotion.toSerializable()
    )
}

/**
 * Looks up the instance's runtime class, so any Success instance yields 0.
 */
val RedeemPromoCodeResult.intValue get() = this::class.intValue

/**
 * Codes are fixed by this table, not by declaration order. Matching uses exact class equality, so
 * a subclass of a listed case falls to the else branch and throws.
 */
val <T : RedeemPromoCodeResult> KClass<T>.intValue: Int
    get() = when (this) {
        RedeemPromoCodeResult.Success::class -> 0
        RedeemPromoCodeResult.CodeNotFound::class -> 1
        RedeemPromoCodeResult.CodeExpired::class -> 2
        RedeemPromoCodeResult.AlreadyRedeemed::class -> 3
        RedeemPromoCodeResult.Error::class -> 4
        RedeemPromoCodeResult.PartnerSuccess::class -> 5
        RedeemPromoCodeResult.PartnerUnavailable::class -> 6
        RedeemPromoCodeResult.AppSumoSuccess::class -> 7
        else -> throw IllegalArgumentException()
    }
