/*
 * Holds one item's latest change record (last change time, model name, deletion flag and device
 * map) and turns it into maps for writing under the syncData/updates/<itemId> path. The
 * no-argument constructor leaves the defaults 0, "empty" and no deletion flag, and the full
 * constructor sets every field.
 */
package org.welvitra.diary.core.data.sync

class LatestOperation() {
    var dateLastChanged = 0L
    var model = "empty"
    var deleted: Boolean? = null
    var devices = hashMapOf<String, Any?>()


    constructor(dateLastChanged: Long, model: String, deleted: Boolean, devices: HashMap<String, Any?>): this() {
        this.dateLastChanged = dateLastChanged
        this.model = model
        // A false deletion flag is stored as null, so toMap writes null rather than false under
        // "deleted".
        if (deleted) {
            this.deleted = true
        } else {
            this.deleted = null
        }
        this.devices = devices
    }

    fun toMap(): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        result["dateLastChanged"] = dateLastChanged
        result["model"] = model
        result["deleted"] = deleted
        result["devices"] = devices
        return result
    }

    fun toUpdateMap(itemId: String): HashMap<String, Any?> {
        // The whole record becomes the value at the item's path, so one map entry replaces the
        // item's update record.
        return hashMapOf("syncData/updates/$itemId" to toMap())
    }

    fun toDeleteMap(itemId: String): HashMap<String, Any?> {
        // Uses the same path as toUpdateMap but gives it a null value instead of a record.
        return hashMapOf("syncData/updates/$itemId" to null)
    }
}
