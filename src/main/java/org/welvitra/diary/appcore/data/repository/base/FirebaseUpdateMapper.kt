/*
 * Builds flat update maps, keyed by slash-separated paths such as "/type/id/field", that save,
 * delete or partly change a model, link or unlink child items, and record entries in a sync log.
 * The public builders fill a fresh HashMap, and every model-level one finishes with putSyncFields.
 * That call writes the model type, change time and device flags under "/syncData/updates/<id>".
 * The deviceId given at construction is the one flagged when a delete is recorded.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.appcore.data.firebase.BaseModelFB
import org.welvitra.diary.appcore.data.firebase.LatestOperation
import org.welvitra.diary.appcore.extensionFunction.currentTime

class FirebaseUpdateMapper (val deviceId: String) {

    fun <T: BaseModelFB<*>> toSave(item: T): HashMap<String, Any?> = buildUpdates(item, false)
    fun <T: BaseModelFB<*>> toDelete(item: T): HashMap<String, Any?> = buildUpdates(item, true)
    fun <T: BaseModelFB<*>> toUpdateValue(item: T, field: String, value: Any?): HashMap<String, Any?> =
        toUpdateValues(item, mapOf(field to value))
    /**
     * Each key becomes "/modelType/id/key", so type "notes", id "a1", key "title" gives
     * "/notes/a1/title". The date entry is rewritten once per key with the same value. An empty
     * map writes no model fields or date, yet still writes the sync entry.
     */
    fun <T: BaseModelFB<*>> toUpdateValues(item: T, keyValueMap: Map<String, Any?>): HashMap<String, Any?> {
        val updates = HashMap<String, Any?>()
        keyValueMap.forEach {
            updates[buildPath(item.modelType, item.id, it.key)] = it.value
            updates.putDateLastChanged(item)
        }
        updates.putSyncFields(item, false)
        return updates
    }

    /**
     * The link sits at "/containerType/containerId/itemType/itemId". Only the container gets a
     * date and sync entry; the item itself is not logged.
     */
    fun <C: BaseModelFB<*>, I: BaseModelFB<*>> toAddItem(container: C, item: I): HashMap<String, Any?> {
        val updates = HashMap<String, Any?>()
        updates[buildPath(container.modelType, container.id, item.modelType, item.id)] = true
        updates.putDateLastChanged(container)
        updates.putSyncFields(container, false)
        return updates
    }

    /**
     * Writes the marker at the same path that toAddItem sets to true.
     */
    fun <C: BaseModelFB<*>, I: BaseModelFB<*>> toRemoveItem(container: C, item: I): HashMap<String, Any?> {
        val updates = HashMap<String, Any?>()
        updates[buildPath(container.modelType, container.id, item.modelType, item.id)] = deleteMarker
        updates.putDateLastChanged(container)
        updates.putSyncFields(container, false)
        return updates
    }

    fun toAddOperation(itemId: String, operation: LatestOperation): HashMap<String, Any?> =
        hashMapOf(buildPath("syncData", "updates", itemId) to operation)

    fun toDeleteOperation(itemId: String): HashMap<String, Any?> =
        hashMapOf(buildPath("syncData", "updates", itemId) to deleteMarker)

    // An empty map written at a path removes the node there
    private val deleteMarker = HashMap<String, Any>()

    /**
     * A delete replaces the whole "/type/id" node with the marker. A save writes each toMap entry
     * as a separate path.
     */
    private fun <T: BaseModelFB<*>> buildUpdates(fb: T, isDelete: Boolean): HashMap<String, Any?> {
        val updates = HashMap<String, Any?>()
        if (isDelete) updates[buildPath(fb.modelType, fb.id)] = deleteMarker
        else {
            val map = fb.toMap()
            map.keys.forEach {
                val data = map[it]
                updates[buildPath(fb.modelType, fb.id, it)] = data
            }
        }
        updates.putSyncFields(fb, isDelete)
        return updates
    }

    /**
     * On delete, the time is taken now and only this device is flagged. On save, the devices node
     * is overwritten with an empty map.
     */
    private fun <T: BaseModelFB<*>> HashMap<String, Any?>.putSyncFields(fb: T, isDelete: Boolean) {
        this[buildPath("syncData", "updates", fb.id, "model")] = fb.modelType
        this[buildPath("syncData", "updates", fb.id, "dateLastChanged")] = if (isDelete) currentTime() else fb.dateLastChanged
        if (isDelete) {
            this[buildPath("syncData", "updates", fb.id, "deleted")] = true
        }

        if (isDelete) this[buildPath("syncData", "updates", fb.id, "devices", deviceId)] = true
        else this[buildPath("syncData", "updates", fb.id, "devices")] = HashMap<String, Boolean>()
    }

    private fun HashMap<String, Any?>.putDateLastChanged(fb: BaseModelFB<*>) =
        this.put(buildPath(fb.modelType, fb.id, "dateLastChanged"), fb.dateLastChanged)

    /**
     * Parts are joined as given, so ("a", "b", "c") gives "/a/b/c".
     */
    private fun buildPath(s1: String, s2: String): String = "/$s1/$s2"
    private fun buildPath(s1: String, s2: String, s3: String): String = buildPath(s1, s2) + "/$s3"
    private fun buildPath(s1: String, s2: String, s3: String, s4: String): String = buildPath(s1, s2, s3) + "/$s4"
    private fun buildPath(s1: String, s2: String, s3: String, s4: String, s5: String): String = buildPath(s1, s2, s3, s4) + "/$s5"
}
