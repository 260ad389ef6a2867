/*
 * Sends the app's analytics events to Firebase Analytics through one shared object. Plain events
 * go out by name with no parameters, while view-item and place-conversion events attach a Bundle
 * of named values. The Firebase instance is built from the application context on first use.
 */
package app.ixbetro.component

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.utils.extensionFunction.appContext

object AnalyticsImpl: Analytics {
    const val EVENT_ENCRYPT_ALL = "encrypt_all"
    const val EVENT_NOTIFICATION_FIRED = "notification_fired"
    const val EVENT_NOTIFICATION_CLICKED = "notification_clicked"
    const val EVENT_OFFER_CHALLENGE = "offer_challenge"
    const val EVENT_ACCEPT_CHALLENGE = "accept_challenge"

    const val ITEM_NAME_PURCHASE_VIEW = "Purchase screen"
    const val ITEM_LOCATION_DRAWER = "Drawer"

    /**
     * Lazy, so appContext must be available before the first logging call.
     */
    val firebaseAnalytics by lazy {FirebaseAnalytics.getInstance(appContext) }
    const val USER_PROPERTY_PAY = "pay_user"

    override fun logEvent(event: String) {
        firebaseAnalytics.logEvent(event, null)
    }

    override fun logAcceptedChallenge() {
        logEvent(EVENT_ACCEPT_CHALLENGE)
    }

    override fun logOfferChallenge() {
        logEvent(EVENT_OFFER_CHALLENGE)
    }

    /**
     * Parameters left out are still sent, as empty strings, under all four keys.
     */
    private fun logViewItemEvent(
        itemId: String = "",
        itemName: String = "",
        itemType: String = "",
        itemLocation: String = ""
    ) {
        val bundle = Bundle().apply {
            putString("item_id", itemId)
            putString("location", itemLocation)
            putString("item_name", itemName)
            putString("content_type", itemType)
        }
        firebaseAnalytics.logEvent("view_item", bundle)
    }

    private fun setUserProperty(property: String, content: String) {
        firebaseAnalytics.setUserProperty(property, content)
    }


    fun logViewPurchaseScreenFromDrawer() {
        logViewItemEvent(
            itemName = ITEM_NAME_PURCHASE_VIEW,
            itemLocation = ITEM_LOCATION_DRAWER
        )
    }

    /**
     * Logs place_to_places with the uid and count; a count of 3 is sent as an integer, not a
     * string.
     */
    fun logConvertingPlaceToPlaces(uid: String, count: Int) {
        val bundle = Bundle().apply {
            putString("uid", uid)
            putInt("count", count)
        }
        firebaseAnalytics.logEvent("place_to_places", bundle)
    }
}
