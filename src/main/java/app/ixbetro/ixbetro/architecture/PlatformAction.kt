/*
 * Models actions a screen asks the platform to perform, such as picking photos or files, taking a
 * photo, opening a URL or map place, or starting a purchase. The companion's parse maps an action
 * name and a parameter map to the matching subclass; each subclass keeps the requesting screenId
 * and reports its fixed name constant. An unrecognised name throws IllegalArgumentException.
 */
package app.ixbetro.ixbetro.architecture

import app.ixbetro.ixbetro.communication.getString

/**
 * No subclass passes params, so every instance keeps the empty default here; values parse reads
 * from the map are stored in subclass fields instead.
 */
sealed class PlatformAction(open val screenId: String, val name: String, val params: Map<String, Any> = mapOf()) {
    companion object {
        /**
         * These constants are both the names parse matches on and the name each subclass reports,
         * so changing one changes both.
         */
        const val PICK_PHOTOS_FROM_DEVICE = "PickPhotosFromDevice"
        const val PICK_JOURNEY_FILE = "PickJourneyFile"
        const val PICK_BACKUP_FILE = "PickBackupFile"
        const val PICK_DAY_ONE_FILE = "PickDayOneFile"
        const val TAKE_NEW_PHOTO = "TakeNewPhoto"
        const val LAUNCH_PURCHASE_FLOW = "LaunchPurchaseFlow"
        const val HANDLE_SUBSCRIPTION_IN_APP_STORE = "HandleSubscriptionInAppStore"
        const val LAUNCH_URL = "LaunchUrl"
        const val OPEN_PLACE_ON_MAP = "OpenPlaceOnMap"

        /**
         * For example, parse("home", "LaunchUrl", mapOf("url" to "u")) returns LaunchUrl("home",
         * "u").
         */
        fun parse(screenId: String, name: String, params: Map<String, Any>) : PlatformAction {
            return when (name) {
                PICK_PHOTOS_FROM_DEVICE -> PickPhotosFromDevice(screenId)
                PICK_JOURNEY_FILE -> PickJourneyFile(screenId)
                HANDLE_SUBSCRIPTION_IN_APP_STORE -> HandleSubscriptionInAppStore(screenId)
                PICK_BACKUP_FILE -> PickBackupFile(screenId)
                PICK_DAY_ONE_FILE -> PickDayOneFile(screenId)
                TAKE_NEW_PHOTO -> TakeNewPhoto(screenId)
                LAUNCH_URL -> {
                    LaunchUrl(screenId, params.getString("url"))
                }
                OPEN_PLACE_ON_MAP -> {
                    // The map key is "id", but it is stored in the placeId field.
                    OpenPlaceOnMap(screenId, params.getString("id"))
                }
                LAUNCH_PURCHASE_FLOW -> {
                    LaunchPurchaseFlow(screenId, params.getString("sku"))
                }
                else -> throw IllegalArgumentException("PlatformAction with name: $name")
            }
        }
    }

    /**
     * screenId is overridden in each constructor so data class equality, hashing and toString
     * include it.
     */
    data class PickPhotosFromDevice(override val screenId: String): PlatformAction(screenId, PICK_PHOTOS_FROM_DEVICE)
    data class PickJourneyFile(override val screenId: String): PlatformAction(screenId, PICK_JOURNEY_FILE)
    data class HandleSubscriptionInAppStore(override val screenId: String): PlatformAction(screenId, HANDLE_SUBSCRIPTION_IN_APP_STORE)
    data class PickDayOneFile(override val screenId: String): PlatformAction(screenId, PICK_DAY_ONE_FILE)
    data class PickBackupFile(override val screenId: String): PlatformAction(screenId, PICK_BACKUP_FILE)
    data class TakeNewPhoto(override val screenId: String): PlatformAction(screenId, TAKE_NEW_PHOTO)
    data class LaunchPurchaseFlow(override val screenId: String, val sku: String): PlatformAction(screenId, LAUNCH_PURCHASE_FLOW)
    data class LaunchUrl(override val screenId: String, val url: String): PlatformAction(screenId, LAUNCH_URL)
    data class OpenPlaceOnMap(override val screenId: String, val placeId: String): PlatformAction(screenId, OPEN_PLACE_ON_MAP)
}
