/*
 * Builds flat update maps whose keys are slash-separated paths and whose values are the leaf
 * values to write. Saving an entity spreads each entry of its toMap under a path made from its
 * model type and id, while deleting puts a single null at that path. Both then add four
 * bookkeeping entries under syncData/updates/<id> recording the model, a change time, a deleted
 * flag and the current device. Callers receive the combined map; nothing is written here.
 */
package org.welvitra.diary.core.data.firebase

import entity.EntityFB
import entity.support.Item
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.deviceId
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.utils.Path

object FirebaseUpdateMapper {
    const val SLASH = "/"


    /**
     * Each overload puts a slash before every segment, e.g. ("syncData", "updates") gives
     * "/syncData/updates"; segments are joined as given, without trimming their own slashes.
     */
    private fun getMapPath(path1: String, path2: String): String {
        return SLASH + path1 + SLASH + path2
    }

    private fun getMapPath(path1: String, path2: String, path3: String): String {
        return getMapPath(path1, path2) + SLASH + path3
    }

    private fun getMapPath(path1: String, path2: String, path3: String, path4: String): String {
        return getMapPath(path1, path2, path3) + SLASH + path4
    }

    private fun getMapPath(path1: String, path2: String, path3: String, path4: String, path5: String): String {
        return getMapPath(path1, path2, path3, path4) + SLASH + path5
    }

    private fun updateMapFromUserRoot(pathToItem: String, itemMap: Map<String, Any?>?): HashMap<String, Any?> {
        val updateMap = hashMapOf<String, Any?>()
        // A null item map yields one entry mapping the item path itself to null, instead of one
        // entry per field.
        if (itemMap == null) {
            updateMap[pathToItem] = null
        } else {
            // Each field becomes its own path entry, so only the fields listed in the item map
            // appear in the result.
            itemMap.keys.forEach { itemKey ->
                updateMap[getMapPath(pathToItem, itemKey)] = itemMap[itemKey]
            }
        }
        return updateMap
    }

    fun updateMapFromUserRoot(pathToItem: Path, itemMap: Map<String, Any?>?): HashMap<String, Any?> {
        return updateMapFromUserRoot(pathToItem.toString(), itemMap)
    }

    /**
     * Deletes stamp the current time and set deleted to true; devices holds only this device's id
     * mapped to true.
     */
    private fun putUpdateDataToSyncDataPathDelete(updateMap: HashMap<String, Any?>, item: Item<*>) {
        updateMap[getMapPath("syncData", "updates", item.id, "model")] = item.modelType
        updateMap[getMapPath("syncData", "updates", item.id, "dateLastChanged")] = dateTimeNow().noTzMillis
        updateMap[getMapPath("syncData", "updates", item.id, "deleted")] = true
        updateMap[getMapPath("syncData", "updates", item.id, "devices")] = hashMapOf<String, Boolean>(DI.environment.deviceId to true)
    }


    fun toDelete(item: Item<*>): HashMap<String, Any?> {
        val updateMap = updateMapFromUserRoot(pathToItem = getMapPath(item.modelType, item.id), itemMap = null)
        putUpdateDataToSyncDataPathDelete(updateMap, item)
        return updateMap
    }

    /**
     * Same four entries as the delete variant, but the time comes from the entity's
     * dateLastChangedNoTz and deleted is false.
     */
    private fun <T: EntityFB<*>> putUpdateDataToSyncDataPathSave(updateMap: HashMap<String, Any?>, item: T) {
        updateMap[getMapPath("syncData", "updates", item.id, "model")] = item.modelType
        updateMap[getMapPath("syncData", "updates", item.id, "dateLastChanged")] = item.dateLastChangedNoTz
        updateMap[getMapPath("syncData", "updates", item.id, "deleted")] = false
        updateMap[getMapPath("syncData", "updates", item.id, "devices")] = hashMapOf(DI.environment.deviceId to true)
    }

    fun <T: EntityFB<*>> toSave(item: T): HashMap<String, Any?> {
        // Field entries go in first, then the sync entries are added to the same map under
        // separate syncData keys.
        val updateMap = updateMapFromUserRoot(pathToItem = getMapPath(item.modelType, item.id), itemMap = item.toMap())
        putUpdateDataToSyncDataPathSave(updateMap, item)
        return updateMap
    }
}
