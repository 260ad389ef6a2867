/*
 * Records one item's latest change and turns it into maps whose keys are paths under
 * syncData/updates/<itemId>.
 */
package org.welvitra.diary.appcore.data.firebase

class LatestOperation {
    var dateLastChanged: Long = 0L
    var model: String = "empty"
    var deleted: Boolean? = null // true when deleted, otherwise null (never false)
    var devices: HashMap<String, Any> = HashMap()

    constructor()

    constructor(dateLastChanged: Long, model: String, deleted: Boolean, devices: HashMap<String, Any>) {
        this.dateLastChanged = dateLastChanged
        this.model = model
        // Stores false as null, so toMap writes null for deleted rather than false.
        this.deleted = if (deleted) true else null
        this.devices = devices
    }

    fun toMap() = hashMapOf<String, Any?>(
            "dateLastChanged" to dateLastChanged,
            "model" to model,
            "deleted" to deleted,
            "devices" to devices
    )

    fun toUpdateMap(itemId: String) = hashMapOf<String, Any?>(
            "syncData/updates/$itemId" to toMap()
    )

    /**
     * Uses the same path key as toUpdateMap but with a null value, ignoring every field.
     */
    fun toDeleteMap(itemId: String) = hashMapOf<String, Any?>(
            "syncData/updates/$itemId" to null
    )
}
