/*
 * Suspending contract for a local entity store. Callers fetch one item by Item, or query and count
 * with a QuerySpec scoped to an EntityModel. They also save batches of EntityStoringData, delete
 * entries, and read or replace the single UserInfo record.
 */
package org.welvitra.diary.core.data

import data.repository.QuerySpec
import entity.Entity
import entity.EntityStoringData
import entity.UserInfo
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel

interface SuspendLocalDatabase {
    /**
     * The result is nullable, so callers must handle an item that has no stored data.
     */
    suspend fun <T : Entity> get(item: Item<out T>): EntityStoringData<out T>?
    suspend fun <T : Entity> query(spec: QuerySpec, model: EntityModel<out T>): List<EntityStoringData<out T>>
    suspend fun <T : Entity> save(entities: List<EntityStoringData<out T>>, model: EntityModel<out T>, needCheckSync: Boolean)
    suspend fun deleteAllEntityIndexOB()
    suspend fun <T : Entity> delete(item: Item<out T>)
    suspend fun <T : Entity> count(spec: QuerySpec, model: EntityModel<out T>): Long
    suspend fun getUserInfo(): UserInfo?
    suspend fun updateUserInfo(user: UserInfo)
}
