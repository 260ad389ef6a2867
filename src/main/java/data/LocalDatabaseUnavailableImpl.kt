/*
 * Implements both LocalDatabase and SuspendLocalDatabase so that every operation, blocking or
 * suspending, throws UnsupportedOperationException with the same message. Only isClosed answers
 * normally, and it is always true, so callers can check it before calling anything else.
 */
package data

import data.repository.QuerySpec

import entity.Entity
import entity.EntityStoringData
import entity.UserInfo
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.SuspendLocalDatabase

class LocalDatabaseUnavailableImpl : LocalDatabase, SuspendLocalDatabase {
    /**
     * Builds a new exception on each call, so every throw carries its own stack trace.
     */
    private fun getUnsupportedOperationException(): UnsupportedOperationException {
        return UnsupportedOperationException("LocalDatabase is unavailable")
    }

    override val isClosed: Boolean
        get() = true

    override fun getUserInfoBlocking(): UserInfo {
        throw getUnsupportedOperationException()
    }

    override fun deleteAllData() {
        throw getUnsupportedOperationException()
    }

    /**
     * Even close throws rather than doing nothing, so cleanup code that closes databases must
     * handle the exception.
     */
    override fun close() {
        throw getUnsupportedOperationException()
    }

    override suspend fun <T : Entity> get(item: Item<T>): EntityStoringData<T> {
        throw getUnsupportedOperationException()
    }

    override suspend fun <T : Entity> query(spec: QuerySpec, model: EntityModel<T>): List<EntityStoringData<T>> {
        throw getUnsupportedOperationException()
    }

    override suspend fun <T : Entity> count(spec: QuerySpec, model: EntityModel<T>): Long {
        throw getUnsupportedOperationException()
    }

    /**
     * Throws before touching any argument, so nothing is ever saved, whatever needCheckSync is.
     */
    override suspend fun <T : Entity> save(entities: List<EntityStoringData<out T>>, model: EntityModel<out T>, needCheckSync: Boolean) {
        throw getUnsupportedOperationException()
    }

    override suspend fun <T : Entity> delete(item: Item<T>) {
        throw getUnsupportedOperationException()
    }

    override suspend fun deleteAllEntityIndexOB() {
        throw getUnsupportedOperationException()
    }

    /**
     * Fails the same way as getUserInfoBlocking.
     */
    override suspend fun getUserInfo(): UserInfo {
        throw getUnsupportedOperationException()
    }

    override suspend fun updateUserInfo(user: UserInfo) {
        throw getUnsupportedOperationException()
    }
}
