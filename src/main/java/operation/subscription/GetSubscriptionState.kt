/*
 * Builds the user's subscription state from four sources: local user info, store purchase options,
 * backend subscription records and the affiliate validation status. Any lifetime entitlement
 * short-circuits to a Lifetime state. Otherwise it returns the renewable subscriptions, the
 * promotion ending latest, the purchase options still worth offering and, when the affiliate code
 * qualifies, a partner discount. A failed affiliate lookup counts as no validation, while errors
 * from the other three queries propagate to the caller.
 */
package operation.subscription

import app.ixbetro.ixbetro.extensionFunction.DateUtils

import component.affiliate.ValidationStatusResponse
import component.backend.Backend
import component.subscription.PurchaseOption
import component.subscription.Sku
import component.subscription.SubscriptionDiscounts
import component.subscription.SubscriptionInfo

import java.util.concurrent.CancellationException

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.component.subscription.GetPurchaseOptionsResult
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.presentation.screen.purchase.PartnerDiscount
import org.welvitra.diary.core.presentation.screen.purchase.UserSubscriptionState

class GetSubscriptionState(
    val appStore: AppStore,
    val preferences: Preferences,
    val userDAO: UserDAO,
    val backend: Backend
) : Operation {
    suspend fun run(): UserSubscriptionState {
        val userInfo = userDAO.getLocalUserInfo()
        val dateJoined = userInfo.dateJoined
        val purchaseOptionsResult = appStore.queryPurchaseOptions()
        val currentSubscriptions = backend.getSubscriptionInfo()
        // The affiliate lookup falls back to noValidation() on failure so the state can still be
        // built, but CancellationException is rethrown so coroutine cancellation is not swallowed.
        val affiliateStatusResponse = runCatching {
            backend.getAffiliateValidationStatus()
        }.onFailure { if (it is CancellationException) throw it }
            .getOrElse { ValidationStatusResponse.noValidation() }

        // expiresAt is a date-only "yyyy-MM-dd" string; when it is null, expiryDate stays null and
        // the discount is off.
        val expiryDate = affiliateStatusResponse.expiresAt?.let {
            DateUtils.parseDateTimeDate("yyyy-MM-dd", it)
        }
        // The code must be validated and not yet used for a purchase, and its expiry must not be
        // past; an expiry of today still qualifies.
        val isPartnerDiscountActive =
            affiliateStatusResponse.hasValidation && !affiliateStatusResponse.hasPurchased && expiryDate != null && expiryDate.isTodayOrAfter
        // The repeated null check lets expiryDate smart-cast to non-null; each price prefers the
        // store option's price, then the backend's, then an empty string.
        val partnerDiscount = if (isPartnerDiscountActive && expiryDate != null) {
            PartnerDiscount(
                code = affiliateStatusResponse.code,
                expiresAt = expiryDate,
                lifetimePrice = purchaseOptionsResult.lifetimeAffiliate?.price
                    ?: affiliateStatusResponse.lifetimeDiscountPrice ?: "",
                regularPrice = purchaseOptionsResult.lifetime?.price
                    ?: affiliateStatusResponse.regularLifetimePrice ?: ""
            )
        } else null
        // Owning lifetime means a lifetime upgrade or a promotion whose isLifetime() is true.
        val hasLifetimeInSubscriptions = currentSubscriptions.any {
            (it is SubscriptionInfo.Upgrade.Lifetime || (it is SubscriptionInfo.Promotion && it.isLifetime()))
        }
        return if (hasLifetimeInSubscriptions) {
            // The flag is true when any lifetime upgrade or any promotion is marked isAppSumo.
            UserSubscriptionState.Lifetime(currentSubscriptions.any {
                (it is SubscriptionInfo.Upgrade.Lifetime && it.isAppSumo) || (it is SubscriptionInfo.Promotion && it.isAppSumo)
            })
        } else {
            val curRenewableSubscriptions =
                currentSubscriptions.filterIsInstance<SubscriptionInfo.Upgrade.Renewable>()
            // A promotion with no end date ranks as ending now, so one with a later end date is
            // chosen; with no promotions the result is null.
            val curPromotionSubscription =
                currentSubscriptions.filterIsInstance<SubscriptionInfo.Promotion>()
                    .maxByOrNull { it.getEndDate() ?: dateTimeNow() }
            (UserSubscriptionState.Other(
                subscriptions = curRenewableSubscriptions,
                promotion = curPromotionSubscription,
                purchaseOptions = getValidPurchaseOptions(
                    currentSubscriptions,
                    SubscriptionDiscounts.discountAvailableUntil(dateJoined),
                    purchaseOptionsResult,
                    isPartnerDiscountActive
                ),
                partnerDiscount = partnerDiscount
            ))
        }
    }

    /**
     * Builds the offers to show, dropping subscription periods the user already renews.
     */
    private fun getValidPurchaseOptions(
        currentSubscriptions: List<SubscriptionInfo>,
        discountAvailableUntil: DateTimeDate?,
        purchaseOptions: GetPurchaseOptionsResult,
        isPartnerDiscountActive: Boolean
    ): List<PurchaseOption> {
        // The lifetime offer is chosen in this order: the affiliate price, then the discounted
        // lifetime tagged with the full-price option and its deadline, then plain lifetime. If a
        // discount deadline exists but no discounted product does, no lifetime offer is made.
        val lifetimeOption = if (isPartnerDiscountActive) purchaseOptions.lifetimeAffiliate
        else if (discountAvailableUntil != null) purchaseOptions.lifetimeDiscounted?.copy(isDiscounted = true, noneDiscountedOption = purchaseOptions.lifetime, discountAvailableUntil = discountAvailableUntil)
        else purchaseOptions.lifetime
        val renewables = currentSubscriptions.filterIsInstance<SubscriptionInfo.Upgrade.Renewable>()
        // An existing monthly renewable hides the monthly offer; yearly works the same way.
        val hasMonthly = renewables.any { it.sku is Sku.Subscription.Monthly }
        val monthlyOption = if (hasMonthly) null else purchaseOptions.monthly
        val hasYearly = renewables.any { it.sku is Sku.Subscription.Yearly }
        val yearlyOption = if (hasYearly) null else purchaseOptions.yearly
        // Null options are dropped, and the rest keep the order monthly, yearly, lifetime.
        return listOfNotNull(monthlyOption, yearlyOption, lifetimeOption)
    }
}
