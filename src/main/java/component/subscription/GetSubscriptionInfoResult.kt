/*
 * Serializable result pairing a uid with its list of subscription entries.
 */
package component.subscription

import kotlinx.serialization.Serializable

@Serializable
data class GetSubscriptionInfoResult(
        val uid: String,
        val subscriptions: List<SubscriptionInfoSerializable>
)
