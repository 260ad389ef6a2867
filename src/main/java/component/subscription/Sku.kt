/*
 * Models each purchasable product as a closed hierarchy of singleton objects. Lifetime purchases
 * carry discounted and affiliate flags, while monthly and yearly subscriptions carry a trial
 * length and a renewal length. Each object holds the store product id it stands for, and the
 * companion's parse turns such an id back into its object. The extension members then read a Sku:
 * isAffiliate checks the lifetime affiliate flag, and platform assigns each object to one store
 * platform. A new product therefore needs an object and a platform branch, plus a constant and a
 * parse branch so that its id can be turned back into the object.
 */
package component.subscription

import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.days
import com.soywiz.klock.months
import component.subscription.Sku.Subscription.Monthly
import component.subscription.Sku.Subscription.Yearly
import org.welvitra.diary.core.extensionFunction.toDateTimeSpan

/**
 * stringValue is the store product id. Each subclass redeclares it as an override constructor
 * property and passes the same value up, so reading it at any level gives the same string. Every
 * leaf is a data object, so there is one instance per product and is-checks or equality can be
 * used to compare them.
 */
sealed class Sku(open val stringValue: String) {

    //  Lifetime
    sealed class Lifetime(override val stringValue: String, val discounted: Boolean = false, val affiliate: Boolean = false): Sku(stringValue) {
        //  iOS
        data object IOS3: Lifetime(IOS_LIFETIME_V4, discounted = false, affiliate = false)
        /**
         * The undiscounted IOS3 above is built from the V4 id and this discounted one from the V3
         * id, so a name's digit does not match its id version; PlayStore3 and Mac3 follow the same
         * pattern.
         */
        data object IOS3Discounted: Lifetime(IOS_LIFETIME_V3, discounted = true, affiliate = false)
        /**
         * Affiliate lifetimes set affiliate true and discounted false, and isAffiliate reads only
         * the affiliate flag.
         */
        data object IOSAffiliate: Lifetime(IOS_LIFETIME_AFFILIATE, discounted = false, affiliate = true)
        //  Google Play
        data object PlayStore3: Lifetime(PLAY_STORE_LIFETIME_V4, discounted = false, affiliate = false)
        data object PlayStore3Discounted: Lifetime(PLAY_STORE_LIFETIME_V3, discounted = true, affiliate = false)
        /**
         * The older Play Store lifetime ids, V2 and V1, are neither discounted nor affiliate.
         */
        data object PlayStore2: Lifetime(PLAY_STORE_LIFETIME_V2, discounted = false, affiliate = false)
        data object PlayStore1: Lifetime(PLAY_STORE_LIFETIME_V1, discounted = false, affiliate = false)
        data object PlayStoreAffiliate: Lifetime(PLAY_STORE_LIFETIME_AFFILIATE, discounted = false, affiliate = true)
        //  Mac
        data object Mac3: Lifetime(MAC_LIFETIME_V4, discounted = false, affiliate = false)
        data object Mac3Discounted: Lifetime(MAC_LIFETIME_V3, discounted = true, affiliate = false)
        data object MacAffiliate: Lifetime(MAC_LIFETIME_AFFILIATE, discounted = false, affiliate = true)
        //  Web
        data object Web: Lifetime(LIFETIME_WEB, discounted = false, affiliate = false)
    }

    //  Subscription
    sealed class Subscription(override val stringValue: String, open val trialPeriod: DateTimeSpan, open val recurringPeriod: DateTimeSpan): Sku(stringValue) {
        //  Monthly
        sealed class Monthly(override val stringValue: String, override val trialPeriod: DateTimeSpan): Subscription(stringValue, trialPeriod, 1.months.toDateTimeSpan()) {
            //  iOS
            data object IOS3: Monthly(IOS_MONTHLY_V3, period14Days)
            /**
             * Every Monthly object renews after 1.months through the Monthly constructor, so only
             * the trial length is chosen per object.
             */
            data object IOS4: Monthly(IOS_MONTHLY_V4, period14Days)
            //  PlayStore
            data object PlayStore3: Monthly(PLAY_STORE_MONTHLY_V3, period14Days)
            data object PlayStore4: Monthly(PLAY_STORE_MONTHLY_V4, period14Days)
            data object PlayStore2: Monthly(PLAY_STORE_MONTHLY_V2, period14Days)
            /**
             * PlayStore1 uses periodNone, a zero-day span, and is the only monthly product without
             * the 14-day trial.
             */
            data object PlayStore1: Monthly(PLAY_STORE_MONTHLY_V1, periodNone)
            //  Mac
            data object Mac3: Monthly(MAC_MONTHLY_V3, period14Days)
            //  Web
            data object Web: Monthly(SUBSCRIPTION_MONTHLY_WEB, period14Days)
        }

        //  Yearly
        sealed class Yearly(override val stringValue: String, override val trialPeriod: DateTimeSpan): Subscription(stringValue, trialPeriod, 12.months.toDateTimeSpan()) {
            //  iOS
            data object IOSYearly: Yearly(IOS_YEARLY, period14Days)
            //  PlayStore
            data object Off25Introduction: Yearly(PLAY_STORE_YEARLY_V1, period14Days)
            /**
             * Yearly objects renew after 12.months. The Play Store names Off25Introduction,
             * Off50Introduction, Twenty and Ten correspond to ids V1, V2, V3 and V0, so an object
             * is found by its id through parse, not by name order.
             */
            data object Off50Introduction: Yearly(PLAY_STORE_YEARLY_V2, period14Days)
            data object Twenty: Yearly(PLAY_STORE_YEARLY_V3, period14Days)
            /**
             * Ten, built from PLAY_STORE_YEARLY_V0, is the only yearly product with a zero-length
             * trial.
             */
            data object Ten: Yearly(PLAY_STORE_YEARLY_V0, periodNone)
            //  Mac
            data object MacYearly: Yearly(MAC_YEARLY, period14Days)
            //  Web
            data object Web: Yearly(SUBSCRIPTION_YEARLY_WEB, period14Days)
        }
    }

    /**
     * These constants are the exact, case-sensitive ids that parse matches. They are all distinct,
     * so the order of the when branches does not change any result.
     */
    companion object {
        //  iOS
        const val IOS_MONTHLY_V3 = "monthly_subscription_v3"
        const val IOS_MONTHLY_V4 = "monthly_subscription_v4"
        const val IOS_YEARLY = "yearly_subscription_v3"
        const val IOS_LIFETIME_V3 = "lifetime_apple_v3"
        const val IOS_LIFETIME_V4 = "lifetime_apple_v4"
        const val IOS_LIFETIME_AFFILIATE = "lifetime_affiliate_apple_v1"

        //  PlayStore
        const val PLAY_STORE_MONTHLY_V1 = "subscription_monthly"
        const val PLAY_STORE_MONTHLY_V2 = "subscription_monthly_journal"
        const val PLAY_STORE_MONTHLY_V3 = "subscription_monthly_v3"
        const val PLAY_STORE_MONTHLY_V4 = "subscription_monthly_v4"

        const val PLAY_STORE_YEARLY_V0 = "subscription_yearly"
        const val PLAY_STORE_YEARLY_V1 = "subscription_yearly_journal"
        const val PLAY_STORE_YEARLY_V2 = "subscription_yearly_journal_it"
        const val PLAY_STORE_YEARLY_V3 = "subscription_yearly_v3"

        const val PLAY_STORE_LIFETIME_V1 = "lifetime_subscription"
        const val PLAY_STORE_LIFETIME_V2 = "lifetime_subscription_journal"
        const val PLAY_STORE_LIFETIME_V3 = "lifetime_subscription_v3"
        const val PLAY_STORE_LIFETIME_V4 = "lifetime_subscription_v4"
        const val PLAY_STORE_LIFETIME_AFFILIATE = "lifetime_affiliate_playstore_v1"

        //  Mac
        const val MAC_LIFETIME_V3 = "lifetime_mac_v3"
        const val MAC_LIFETIME_V4 = "lifetime_mac_v4"
        const val MAC_LIFETIME_AFFILIATE = "lifetime_affiliate_mac_v1"
        const val MAC_YEARLY = "yearly_subscription_v3_mac"
        const val MAC_MONTHLY_V3 = "monthly_subscription_v3_mac"

        //  Web
        const val SUBSCRIPTION_MONTHLY_WEB = "subscription_monthly_web_v1"
        const val SUBSCRIPTION_YEARLY_WEB = "subscription_yearly_web_v1"
        const val LIFETIME_WEB = "lifetime_web_v1"

        /**
         * These are the shared trial spans: 14 days for most subscriptions, and 0 days for
         * Monthly.PlayStore1 and Yearly.Ten. Both are converted with toDateTimeSpan to match the
         * DateTimeSpan type of trialPeriod.
         */
        private val period14Days = 14.days.toDateTimeSpan()
        private val periodNone = 0.days.toDateTimeSpan()

        /**
         * Maps an id back to its singleton by exact string equality. An unknown id, a differently
         * cased id or an empty string falls through to null, so callers must handle a missing Sku.
         * For example, "subscription_yearly" returns Yearly.Ten, while "subscription_yearly_v3"
         * returns Yearly.Twenty.
         */
        fun parse(stringValue: String): Sku? {
            return when (stringValue) {
                //iOS
                IOS_MONTHLY_V3 -> Monthly.IOS3
                IOS_MONTHLY_V4 -> Monthly.IOS4
                IOS_YEARLY -> Yearly.IOSYearly
                IOS_LIFETIME_V3 -> Lifetime.IOS3Discounted
                // The V4 id resolves to the undiscounted IOS3 object, and the V3 id on the line
                // above resolves to IOS3Discounted.
                IOS_LIFETIME_V4 -> Lifetime.IOS3
                IOS_LIFETIME_AFFILIATE -> Lifetime.IOSAffiliate
                //PlayStore
                PLAY_STORE_MONTHLY_V1 -> Monthly.PlayStore1
                PLAY_STORE_MONTHLY_V2 -> Monthly.PlayStore2
                PLAY_STORE_MONTHLY_V3 -> Monthly.PlayStore3
                PLAY_STORE_MONTHLY_V4 -> Monthly.PlayStore4
                PLAY_STORE_YEARLY_V0 -> Yearly.Ten
                PLAY_STORE_YEARLY_V1 -> Yearly.Off25Introduction
                PLAY_STORE_YEARLY_V2 -> Yearly.Off50Introduction
                PLAY_STORE_YEARLY_V3 -> Yearly.Twenty
                PLAY_STORE_LIFETIME_V1 -> Lifetime.PlayStore1
                PLAY_STORE_LIFETIME_V2 -> Lifetime.PlayStore2
                PLAY_STORE_LIFETIME_V3 -> Lifetime.PlayStore3Discounted
                PLAY_STORE_LIFETIME_V4 -> Lifetime.PlayStore3
                PLAY_STORE_LIFETIME_AFFILIATE -> Lifetime.PlayStoreAffiliate
                //Mac
                MAC_LIFETIME_V3 -> Lifetime.Mac3Discounted
                MAC_LIFETIME_V4 -> Lifetime.Mac3
                MAC_LIFETIME_AFFILIATE -> Lifetime.MacAffiliate
                MAC_YEARLY -> Yearly.MacYearly
                MAC_MONTHLY_V3 -> Monthly.Mac3
                //Web
                SUBSCRIPTION_MONTHLY_WEB -> Monthly.Web
                SUBSCRIPTION_YEARLY_WEB -> Yearly.Web
                LIFETIME_WEB -> Lifetime.Web

                else -> null
            }
        }
    }


}

/**
 * Returns true only for the affiliate lifetime objects. For any subscription the is-check fails
 * before the flag is read, so the result is false.
 */
fun Sku.isAffiliate(): Boolean {
    return this is Sku.Lifetime && this.affiliate
}

/**
 * This when has no else branch and lists each leaf object, so the compiler keeps it exhaustive: a
 * new Sku object will not compile until it gets a platform here. Play Store objects map to
 * Android, IOS objects to IOS, Mac objects to MacOS and the three web products to Web.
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
