/*
 * Wraps a promo code in a serializable request that can render itself as a string.
 */
package component.subscription

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class RedeemPromoCodeRequestSerializable(
        val code: String,
) {
    /**
     * Passes the shared JSON instance and the generated serializer to the top-level stringify.
     */
    fun stringify(): String = stringify(JSON, serializer(), this)
}
