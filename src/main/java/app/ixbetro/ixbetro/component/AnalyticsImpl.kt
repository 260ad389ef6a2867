/*
 * Sends app analytics to Firebase Analytics through one singleton that implements the Analytics
 * interface. Every logging path goes through the lazily created FirebaseAnalytics instance. It
 * sends either a bare named event with no parameters, or an event with a Bundle of parameters
 * built at the call site.
 */
package app.ixbetro.ixbetro.component

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.utils.extensionFunction.appContext

object AnalyticsImpl: Analytics {
    /**
     * Built on first access from the application context, so that context must be available before
     * any logging method runs.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(appContext)
    }

    override fun logEvent(event: String) {
        firebaseAnalytics.logEvent(event, null)
    }

    const val EVENT_NOTIFICATION_FIRED = "notification_fired"
    const val EVENT_NOTIFICATION_CLICKED = "notification_clicked"
    const val EVENT_OFFER_CHALLENGE = "offer_challenge"
    const val EVENT_ACCEPT_CHALLENGE = "accept_challenge"
    const val EVENT_ENCRYPT_ALL = "encrypt_all"

    const val ITEM_NAME_PURCHASE_VIEW = "Purchase screen"
    const val ITEM_LOCATION_DRAWER = "Drawer"
    const val USER_PROPERTY_PAY = "pay_user"

    override fun logAcceptedChallenge() {
        logEvent(EVENT_ACCEPT_CHALLENGE)
    }

    override fun logOfferChallenge() {
        logEvent(EVENT_OFFER_CHALLENGE)
    }

    /**
     * Logs Firebase's standard view-item event, with each argument filling one parameter; the
     * drawer purchase call sends the item name Purchase screen and the location Drawer.
     */
    private fun logViewItemEvent(
            itemId: String = "",
            itemName: String = "",
            itemType: String = "",
            itemLocation: String = ""
    ) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.LOCATION, itemLocation)
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, itemType)
        })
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
     * Records a custom place_to_places event whose two parameters are the uid string and the count
     * integer.
     */
    fun logConvertingPlaceToPlaces(uid: String, count: Int) {
        firebaseAnalytics.logEvent("place_to_places", Bundle().apply {
            putString("uid", uid)
            putInt("count", count)
        })
    }
}
