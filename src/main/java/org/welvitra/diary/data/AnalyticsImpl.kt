/*
 * Sends usage events and user properties to Firebase Analytics through one shared instance that is
 * created lazily. Each public method builds an optional Bundle of parameters and passes it to that
 * instance. FirebaseAnalyticsProvider supplies the instance on first access, so the first logging
 * call is what looks up the application context. The pay_user property and the event names are
 * constants, so callers pick an event by calling a method rather than by passing names.
 */
package org.welvitra.diary.data

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.welvitra.diary.appcore.component.Analytics
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.welvitra.diary.utils.extensionFunction.getAppContext

object AnalyticsImpl: Analytics {

    const val USER_PROPERTY_PAY = "pay_user"

    /**
     * Built on first access by FirebaseAnalyticsProvider, which lazy accepts because it is a () ->
     * FirebaseAnalytics; the default synchronized mode gives concurrent first callers the same
     * instance.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy(FirebaseAnalyticsProvider)
    const val ITEM_LOCATION_DRAWER = "Drawer"
    const val ITEM_NAME_PURCHASE_VIEW = "Purchase screen"

    const val EVENT_ENCRYPT_ALL = "encrypt_all"
    const val EVENT_OFFER_CHALLENGE = "offer_challenge"
    const val EVENT_ACCEPT_CHALLENGE = "accept_challenge"
    const val EVENT_NOTIFICATION_FIRED = "notification_fired"
    const val EVENT_NOTIFICATION_CLICKED = "notification_clicked"

    const val NOTIFICATION_REMINDER_TYPE = "notification_reminder_type"

    /**
     * Passes a null bundle, so the event is logged with no parameters.
     */
    fun logEvent(event: String) {
        firebaseAnalytics.logEvent(event, null)
    }

    override fun logAcceptedChallenge() {
        logEvent(EVENT_ACCEPT_CHALLENGE)
    }

    override fun logOfferChallenge() {
        logEvent(EVENT_OFFER_CHALLENGE)
    }

    /**
     * The empty-string defaults mean all four keys are always sent; for the drawer purchase
     * screen, ITEM_ID and CONTENT_TYPE go out as empty strings.
     */
    private fun logViewItem(itemId: String = "", itemName: String = "", contentType: String = "", location: String = "") {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.LOCATION, location)
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        }

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    fun notificationFired(reminderType: ReminderType) {
        val bundle = Bundle().apply {
            // Records the runtime class name, so each ReminderType subclass shows up as its own
            // value.
            putString(NOTIFICATION_REMINDER_TYPE, reminderType::class.java.simpleName)
        }
        firebaseAnalytics.logEvent(EVENT_NOTIFICATION_FIRED, bundle)
    }

    /**
     * Unlike notificationFired, this takes a plain string, so the caller decides the exact value
     * recorded.
     */
    fun notificationClicked(reminderType: String) {
        val bundle = Bundle().apply {
            putString(NOTIFICATION_REMINDER_TYPE, reminderType)
        }
        firebaseAnalytics.logEvent(EVENT_NOTIFICATION_CLICKED, bundle)
    }

    private fun setUserProperty(name: String, value: String) {
        firebaseAnalytics.setUserProperty(name, value)
    }

    fun logViewPurchaseScreenFromDrawer() {
        logViewItem(itemName = ITEM_NAME_PURCHASE_VIEW, location = ITEM_LOCATION_DRAWER)
    }

    /**
     * This and setUserPropertyAsFreeUser write the same property as the strings "true" or "false",
     * so the last call wins.
     */
    fun setUserPropertyAsPayUser() {
        setUserProperty(USER_PROPERTY_PAY, "true")
    }

    fun setUserPropertyAsFreeUser() {
        setUserProperty(USER_PROPERTY_PAY, "false")
    }

    fun logConvertingPlaceToPlaces(uid: String, count: Int) {
        val bundle = Bundle().apply {
            putString("uid", uid)
            putInt("count", count)
        }
        firebaseAnalytics.logEvent("place_to_places", bundle)
    }

    /**
     * Implements the function type so the object can be handed straight to lazy.
     */
    private object FirebaseAnalyticsProvider : () -> FirebaseAnalytics {
        override fun invoke(): FirebaseAnalytics {
            return getFirebaseAnalytics()
        }

        fun getFirebaseAnalytics(): FirebaseAnalytics {
            return FirebaseAnalytics.getInstance(getAppContext())
        }
    }
}
