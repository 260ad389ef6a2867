/*
 * Parses a JSON object whose keys are item ids and whose values describe each item's latest change
 * into LatestUpdate records. Parsing runs once, on the first read of operations, and forModel
 * filters that cached list. If a record can't be built, its entry is logged and dropped and the
 * other entries are still kept.
 */
package org.welvitra.diary.core.data.sync

import entity.Entity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import utils.tryOrNull

class LatestRemoteDataOperationsJson(val latestOperations: JsonObject): LatestRemoteDataOperations {
    override val operations: List<SingleItemSyncData.LatestUpdate<Entity>> by lazy {
        latestOperations.mapNotNull { entry ->
            val key = entry.key
            val jsonObject = entry.value.jsonObject
            tryOrNull {
                // "model" and "dateLastChanged" are required and throw through !! when they are
                // absent. A missing "deleted" reads as false and missing "devices" as no devices.
                // Only the device keys are kept, and their values are ignored.
                SingleItemSyncData.LatestUpdate(
                    EntityModel.fromModelType(jsonObject["model"]!!.jsonPrimitive.content),
                    key,
                    jsonObject["dateLastChanged"]!!.jsonPrimitive.long.toDateTimeFromNoTzMillis(),
                    jsonObject["deleted"]?.jsonPrimitive?.boolean?:false,
                    jsonObject["devices"]?.jsonObject?.keys?.toList()?: emptyList()
                )
            } ?: run {
                loge { "LatestRemoteDataOperationsJson failed to get item: $key, operation: $jsonObject" }
                null
            }
        }
    }

    override fun <T: Entity> forModel(model: EntityModel<T>): List<SingleItemSyncData<T>> {
        // Keeps the records whose model equals the given one. The cast to T is unchecked at
        // runtime and depends on that model match.
        return operations.filter { it.dataModel == model }.map { it as SingleItemSyncData<T> }
    }
}
