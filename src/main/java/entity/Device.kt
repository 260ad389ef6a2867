/*
 * Serializable device record keyed by id, with last-sync timestamps and a sync-all flag; the
 * "empty" default id counts as invalid.
 */
package entity

import kotlinx.serialization.Serializable

@Serializable
data class Device(
        override val id: String = "empty",
        val dateLastSync: Long = 0L,
        val dateLastSyncAll: Long = 0L,
        val objectBoxSchema: Int? = null,
        val scheduleToSyncAll: Boolean = false
): HasId {
    val isValid: Boolean
        get() = id.isNotEmpty() && id != "empty"

    val displayName: String
        get() {
            // Keeps the text before the last " - ": "Tab - 7 - x" gives "Tab - 7".
            return if (id.contains(" - ")) {
                id.substring(0..id.lastIndexOf(" - ") - 1)
            } else {
                id
            }
        }
}
