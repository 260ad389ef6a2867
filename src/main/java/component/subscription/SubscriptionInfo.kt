/*
 * Models what entitles a user to paid features: a promotion that is dated or lifetime, a
 * store-renewed upgrade with an expiry, or a permanent lifetime upgrade. Every variant answers
 * isValid, and the isLifetime extension checks both lifetime forms. Renewable upgrades hold the
 * store's expiry time, and Google also carries its purchase token.
 */
package component.subscription

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.DateTimeTz
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.isAfterNow

sealed class SubscriptionInfo {

    abstract fun isValid(): Boolean

    /**
     * A null span marks a lifetime promotion with no end date.
     */
    data class Promotion(
        val startDate: DateTimeDate,
        val span: DateTimeSpan?,
        val isAppSumo: Boolean = false
    ): SubscriptionInfo() {
        fun isLifetime() = span == null
        fun getEndDate(): DateTime? {
            return if (span != null) {
                // Measured from midnight of the start date.
                startDate.dateMidNight + span
            } else null
        }

        override fun isValid(): Boolean {
            if (span == null) return true //lifetime
            // Still valid on the end date itself, since today counts.
            val endDate = startDate.plusPeriod(span)
            return endDate.isTodayOrAfter
        }
    }

    sealed class Upgrade(open val sku: Sku): SubscriptionInfo() {
        sealed class Renewable(override val sku: Sku, open val expiresTime: DateTimeTz): Upgrade(sku) {
            override fun isValid(): Boolean {
                return expiresTime.isAfterNow()
            }
            data class Apple(override val sku: Sku, override val expiresTime: DateTimeTz): Renewable(sku, expiresTime)
            data class Google(override val sku: Sku, override val expiresTime: DateTimeTz, val purchaseToken: String): Renewable(sku, expiresTime)
            data class LemonSqueezy(override val sku: Sku, override val expiresTime: DateTimeTz): Renewable(sku, expiresTime)
        }

        data class Lifetime(override val sku: Sku, val isAppSumo: Boolean = false): Upgrade(sku) {
            override fun isValid(): Boolean {
                return true
            }
        }
    }

}

/**
 * Covers both lifetime forms; a Renewable is never lifetime.
 */
fun SubscriptionInfo.isLifetime(): Boolean {
    if (this is SubscriptionInfo.Promotion) {
        return (this.span == null)
    }
    if (this is SubscriptionInfo.Upgrade.Lifetime) return true
    return false
}
