/*
 * Answers the AllRemoteUserData queries from one JsonObject. Each model's items sit under a key
 * equal to its model type, as an object keyed by item id. Gson turns each item into the model's
 * classFB type, which is then wrapped as sync item data.
 */
package org.welvitra.diary.appcore.data.firebase

import com.google.gson.Gson
import com.google.gson.JsonObject

import org.welvitra.diary.appcore.data.sync.SingleItemSyncData
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType

class AllRemoteUserDataJson(private val allUserData: JsonObject) : AllRemoteUserData {
    val gson = Gson()
    /**
     * A user counts as new only when none of the "entries", "progresses" or "syncData" keys is
     * present.
     */
    override val isNewUser: Boolean
        get() = !allUserData.has("entries") && !allUserData.has("progresses") && !allUserData.has("syncData")

    override val userInfo: UserInfoFB
        get() = gson.fromJson(allUserData["userInfo"], UserInfoFB::class.java)

    override fun <T : Entity> dataForModel(model: EntityModel<T>): Iterable<SingleItemSyncData.ItemData<T>> {
        // A missing model key gives an empty list rather than null.
        return allUserData[model.modelType]?.asJsonObject?.entrySet()?.map {
            val fb: BaseModelFB<T> = gson.fromJson<BaseModelFB<T>>(it.value, model.classFB as Class<BaseModelFB<T>>)
            SingleItemSyncData.ItemData(model, fb)
        } ?: listOf<SingleItemSyncData.ItemData<T>>()
    }

    override fun <T : Entity> getSingleItemSyncData(id: String, model: EntityModel<T>): SingleItemSyncData<T>? {
        // Scans the model's entries one by one for a key equal to id. It returns null when either
        // the model key or the id is absent.
        return allUserData[model.modelType]?.asJsonObject?.entrySet()?.firstOrNull { it.key == id }?.let {
            val fb: BaseModelFB<T> = gson.fromJson<BaseModelFB<T>>(it.value, model.classFB as Class<BaseModelFB<T>>)
            SingleItemSyncData.ItemData(model, fb)
        }
    }

    override fun toJson(): String {
        return gson.toJson(allUserData)
    }

}
