/*
 * Subscription state for rendering: either a promotion with a start date and optional span and
 * expiry, or an upgrade tied to a sku, which is renewable with an expiry time for each store or
 * lifetime.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSubscriptionInfo {
    data class Promotion(
        val startDate: RDDateTimeDate,
        val span: RDDateTimeSpan?,
        val expiry: RDDateTimeDate?
    ): RDSubscriptionInfo()
    sealed class Upgrade(open val sku: RDSku): RDSubscriptionInfo() {
        sealed class Renewable(override val sku: RDSku, open val expiresTime: RDDateTime): Upgrade(sku) {
            /**
             * Only the Google variant also carries a purchase token string.
             */
            data class Google(override val sku: RDSku, override val expiresTime: RDDateTime, val purchaseToken: String): Renewable(sku, expiresTime)
            data class Apple(override val sku: RDSku, override val expiresTime: RDDateTime): Renewable(sku, expiresTime)
            data class LemonSqueezy(override val sku: RDSku, override val expiresTime: RDDateTime): Renewable(sku, expiresTime)
        }
        data class Lifetime(override val sku: RDSku): Upgrade(sku)
    }
}
