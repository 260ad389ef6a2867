/*
 * Wraps Firebase Analytics behind fixed event names and parameter keys. The Firebase instance is
 * created lazily from the app context on first use, so the context must be available by the time
 * any method runs. Each logging helper fills a fresh Bundle and sends it under one event name. The
 * user-property helpers set pay_user to the string "true" or "false".
 */
package org.welvitra.diary.data

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.welvitra.diary.entity.ReminderType
import org.welvitra.diary.utils.extensionFunction.getAppContext

object Analytics {
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(getAppContext())
    }

    const val ITEM_LOCATION_DRAWER = "Drawer"
    const val ITEM_NAME_PURCHASE_VIEW = "Purchase screen"
    const val EVENT_NOTIFICATION_FIRED = "notification_fired"
    const val EVENT_NOTIFICATION_CLICKED = "notification_clicked"
    const val NOTIFICATION_REMINDER_TYPE = "notification_reminder_type"
    const val USER_PROPERTY_PAY = "pay_user"
    const val EVENT_OFFER_CHALLENGE = "offer_challenge"
    const val EVENT_ACCEPT_CHALLENGE = "accept_challenge"

    fun logEvent(event: String) {
        firebaseAnalytics.logEvent(event, null)
    }

    /**
     * The defaults are empty strings, so any argument left out is still sent, as an empty value
     * rather than being omitted.
     */
    private fun logViewItem(itemId: String = "", itemName: String = "", contentType : String = "", location: String = "") {
        val bundle = Bundle()
        bundle.putString("item_id", itemId)
        bundle.putString("location", location)
        bundle.putString("item_name", itemName)
        bundle.putString("content_type", contentType)
        firebaseAnalytics.logEvent("view_item", bundle)
    }

    fun logConvertingPlaceToPlaces(uid: String, count: Int) {
        val bundle = Bundle()
        bundle.putString("uid", uid)
        bundle.putInt("count", count)
        firebaseAnalytics.logEvent("place_to_places", bundle)
    }

    fun notificationFired(reminderType: ReminderType) {
        val bundle = Bundle()
        // The runtime class's simple name is logged, so each ReminderType subtype reports its own
        // name, and renaming a subtype changes the value logged.
        bundle.putString(NOTIFICATION_REMINDER_TYPE, reminderType::class.java.simpleName)
        firebaseAnalytics.logEvent(EVENT_NOTIFICATION_FIRED, bundle)
    }

    fun notificationClicked(reminderType: String) {
        val bundle = Bundle()
        bundle.putString(NOTIFICATION_REMINDER_TYPE, reminderType)
        firebaseAnalytics.logEvent(EVENT_NOTIFICATION_CLICKED, bundle)
    }

    private fun setUserProperty(name: String, value: String) {
        firebaseAnalytics.setUserProperty(name, value)
    }

    /**
     * Only item_name and location are given, so item_id and content_type go out as empty strings.
     */
    fun logViewPurchaseScreenFromDrawer() {
        logViewItem(itemName = ITEM_NAME_PURCHASE_VIEW, location = ITEM_LOCATION_DRAWER)
    }

    fun setUserPropertyAsPayUser() {
        setUserProperty(USER_PROPERTY_PAY, "true")
    }

    fun setUserPropertyAsFreeUser() {
        setUserProperty(USER_PROPERTY_PAY, "false")
    }
}
