/*
 * Render-data model of a subscription: a promotion with a start date, an optional span and an
 * optional expiry, or an upgrade holding a SKU that is either lifetime or renewable through one of
 * several stores.
 */
package presentation.communication.renderData

sealed class RDSubscriptionInfo {

    data class Promotion(val startDate: RDDateTimeDate, val span: RDDateTimeSpan?, val expiry: RDDateTimeDate?) : RDSubscriptionInfo()

    sealed class Upgrade(open val sku: RDSku) : RDSubscriptionInfo() {

        data class Lifetime(override val sku: RDSku): Upgrade(sku)
        sealed class Renewable(override val sku: RDSku, open val expiresTime: RDDateTime): Upgrade(sku) {
            /**
             * Only the Google variant carries a purchase token alongside the SKU and expiry time.
             */
            data class Google(override val sku: RDSku, override val expiresTime: RDDateTime, val purchaseToken: String): Renewable(sku, expiresTime)
            data class Apple(override val sku: RDSku, override val expiresTime: RDDateTime): Renewable(sku, expiresTime)
            data class LemonSqueezy(override val sku: RDSku, override val expiresTime: RDDateTime): Renewable(sku, expiresTime)
        }
    }
}
