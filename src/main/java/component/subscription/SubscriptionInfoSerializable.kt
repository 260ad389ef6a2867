/*
 * Converts subscription records to and from a flat, serializable form. toSerializable tags each
 * SubscriptionInfo variant with a type string and fills only the fields that variant carries,
 * leaving the rest null or false. toSubscriptionInfo reads the type string back to choose which
 * fields to require. Both directions must agree on the type constants and on which fields each
 * type sets, or a stored record cannot be rebuilt.
 */
package component.subscription

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.extensionFunction.withTzMillis
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeTz
import serializable.DateTimeDateSerializable
import serializable.DateTimeSpanSerializable
import serializable.toSerializable

/**
 * One flat record covers every variant, and type decides which optional fields are meaningful.
 */
@Serializable
data class SubscriptionInfoSerializable(
    val type: String,
    val sku: String? = null,
    val expiresTimeMills: Long? = null,
    val purchaseToken: String? = null,
    val startDate: DateTimeDateSerializable? = null,
    val span: DateTimeSpanSerializable? = null,
    val isAppSumo: Boolean = false
) {
    /**
     * These strings are what gets stored, so changing a value sends records stored with the old
     * value into the unknown-type branch.
     */
    companion object {
        const val TYPE_RENEWABLE_GOOGLE = "renewableGoogle"
        const val TYPE_RENEWABLE_APPLE = "renewableApple"
        const val TYPE_RENEWABLE_LEMON_SQUEEZY = "renewableLemonSqueezy"
        const val TYPE_LIFETIME = "lifetime"
        const val TYPE_PROMOTION = "promotion"
    }

    /**
     * Each branch force-unwraps the fields its type needs. A record missing one, or with a sku
     * that Sku.parse rejects, throws instead of returning null. Only an unrecognised type yields
     * null, after logging.
     */
    fun toSubscriptionInfo(): SubscriptionInfo? {
        when (type) {
            TYPE_RENEWABLE_LEMON_SQUEEZY -> return SubscriptionInfo.Upgrade.Renewable.LemonSqueezy(
                Sku.parse(sku!!)!!, expiresTimeMills!!.toDateTimeTz()
            )
            // Promotion requires startDate but passes span through as nullable.
            TYPE_PROMOTION -> return SubscriptionInfo.Promotion(
                startDate = startDate!!.toDateTimeDate(),
                span = span?.toDateTimeSpan(),
                isAppSumo = isAppSumo
            )
            TYPE_LIFETIME -> return SubscriptionInfo.Upgrade.Lifetime(Sku.parse(sku!!)!!, isAppSumo)
            TYPE_RENEWABLE_APPLE -> return SubscriptionInfo.Upgrade.Renewable.Apple(
                Sku.parse(sku!!)!!, expiresTimeMills!!.toDateTimeTz()
            )
            // Google alone also requires purchaseToken.
            TYPE_RENEWABLE_GOOGLE -> return SubscriptionInfo.Upgrade.Renewable.Google(
                Sku.parse(sku!!)!!, expiresTimeMills!!.toDateTimeTz(), purchaseToken!!
            )

            else -> loge { "toSubscriptionInfo: unknown type: $type" }
        }
        return null
    }
}

/**
 * Expiry is stored through withTzMillis and read back with toDateTimeTz. Lifetime and Promotion
 * leave expiresTimeMills null, and only Google sets purchaseToken.
 */
fun SubscriptionInfo.toSerializable(): SubscriptionInfoSerializable{
    return when(this){
        is SubscriptionInfo.Upgrade.Renewable.Google -> SubscriptionInfoSerializable(
            SubscriptionInfoSerializable.TYPE_RENEWABLE_GOOGLE, sku.stringValue, expiresTime.withTzMillis, purchaseToken
        )
        is SubscriptionInfo.Upgrade.Renewable.Apple -> SubscriptionInfoSerializable(
            SubscriptionInfoSerializable.TYPE_RENEWABLE_APPLE, sku.stringValue, expiresTime.withTzMillis
        )
        is SubscriptionInfo.Upgrade.Renewable.LemonSqueezy -> SubscriptionInfoSerializable(
            SubscriptionInfoSerializable.TYPE_RENEWABLE_LEMON_SQUEEZY, sku.stringValue, expiresTime.withTzMillis
        )
        is SubscriptionInfo.Upgrade.Lifetime -> SubscriptionInfoSerializable(
            SubscriptionInfoSerializable.TYPE_LIFETIME,
            sku.stringValue,
            isAppSumo = isAppSumo
        )
        is SubscriptionInfo.Promotion -> SubscriptionInfoSerializable(
            SubscriptionInfoSerializable.TYPE_PROMOTION,
            startDate = startDate.toSerializable(),
            span = span?.toSerializable(),
            isAppSumo = isAppSumo
        )
    }
}
