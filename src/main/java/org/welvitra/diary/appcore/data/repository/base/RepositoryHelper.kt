/*
 * Keeps each entity in step between a local helper and a remote helper, mapping it to a local
 * model or a remote form through the mapper. Writes are chained as Completables, local first and
 * remote after, so the remote write starts only when the local one succeeds. Local saves set
 * needCheckSync to flag the record as pending a sync check. Reads, queries and counts come from
 * the local helper, except getRemoteItem, which decodes with the current decryptor.
 */
package org.welvitra.diary.appcore.data.repository.base

import com.gojuno.koptional.Some
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.welvitra.diary.appcore.business.encryption.DecryptorProvider
import org.welvitra.diary.appcore.data.mapper.EntityMapper
import org.welvitra.diary.appcore.data.objectBox.BaseModelOB
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.markAsChanged
import org.welvitra.diary.appcore.extensionFunction.toDateTime
import org.welvitra.diary.appcore.extensionFunction.andThenDefer
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle
import org.welvitra.diary.appcore.entity.support.fromEntity

class RepositoryHelper<T : Entity> (
        val localHelper: OBRepositoryHelper<T>,
        val remoteHelper: FBRepositoryHelper,
        val mapper: EntityMapper,
        val syncScheduler: Scheduler,
        val decryptorProvider: DecryptorProvider
) {
    /**
     * Copies the item to the remote corrupted section, then deletes its remote copy if one exists,
     * then deletes it locally. The remote copy is remoteItem when given, otherwise it is fetched.
     * An empty fetch becomes an empty optional, so the remote delete is skipped. andThenDefer
     * builds the local delete only after the remote steps complete.
     */
    fun<T : Entity> resolveCorruptedItem(item: Item<T>, remoteItem: T?): Completable {
        val copyCompletable = remoteHelper.copyToCorruptedSection(item)
        val getRemoteItem = remoteItem?.let { Maybe.just(it)} ?: getRemoteItem(item)
        val deleteRemoteCompletable = copyCompletable.andThen(getRemoteItem).observeOn(syncScheduler)
                .toOptionalSingle()
                .flatMapCompletable {option ->
                    if (option is Some) remoteHelper.delete(mapper.toFB(option.value))
                    else Completable.complete()
                }
        return deleteRemoteCompletable.andThenDefer { localHelper.delete(item) }
    }

    /**
     * Opens the local transaction before the remote one.
     */
    fun startTransaction() {
        localHelper.startTransaction()
        remoteHelper.startTransaction()
    }
    /**
     * Commits in the reverse of the opening order, remote first and local last.
     */
    fun commitTransaction() {
        remoteHelper.commitTransaction()
        localHelper.commitTransaction()
    }


    /**
     * With markAsChanged false, the local record is stored without the sync-check flag.
     */
    fun saveToLocal(item: T, markAsChanged: Boolean): Completable = localHelper.save(mapper.toOB(item).also {
        it.needCheckSync = markAsChanged
    })
    fun<T : Entity> saveToRemote(item: T): Completable = remoteHelper.save(mapper.toFB(item))

    fun save(item: T): Completable {
        return localHelper.save(mapper.toOB(item).also { it.needCheckSync = true }).andThen(
                remoteHelper.save(mapper.toFB(item))
        )
    }

    /**
     * Stamps dateLastChanged before mapping, so the local and remote copies carry the same time.
     */
    fun saveChanges(item: T) : Completable {
        item.dateLastChanged = currentTime().toDateTime()
        return localHelper.save(mapper.toOB(item).also { it.needCheckSync = true })
                .andThen(remoteHelper.save(mapper.toFB(item).also { fb -> loge { "Save to remote: $fb" } }))
    }
    /**
     * Loads the local model, marks it changed, applies the caller's mutation and saves it, then
     * sends only the named field and value to remote. getItem is a Maybe, so a missing local item
     * completes without writing anything.
     */
    fun doUpdateSingleField(item: Item<T>, field: String, value: Any?, localUpdate: (BaseModelOB<T>) -> Unit): Completable {
        return localHelper.getItem(item).flatMapCompletable {
            it.markAsChanged()
            localUpdate(it)
            localHelper.save(it).andThen(remoteHelper.updateSingleField(mapper.toFB(it.toEntity()), field, value))
        }
    }
    /**
     * Same flow as doUpdateSingleField, but the values map is sent to remote in one update.
     */
    fun doUpdateMultipleField(item: Item<T>, values: Map<String, Any>, localUpdate: (BaseModelOB<T>) -> Unit): Completable {
        return localHelper.getItem(item).flatMapCompletable {
            it.markAsChanged()
            localUpdate(it)
            localHelper.save(it).andThen(remoteHelper.updateMultipleField(mapper.toFB(it.toEntity()), values))
        }
    }
    fun doUpdateThenSaveToRemote(item: Item<T>, localUpdate: (BaseModelOB<T>) -> Unit): Completable {
        return localHelper.getItem(item).flatMapCompletable {
            it.markAsChanged()
            localUpdate(it)
            localHelper.save(it).andThen(remoteHelper.save(mapper.toFB(it.toEntity())))
        }
    }
    /**
     * Reads the local entity, then deletes the local model before the remote record. If the item
     * is not found locally, nothing is deleted in either store.
     */
    fun<T : Entity> delete(item: Item<T>): Completable = getItem(item).flatMapCompletable {
        localHelper.deleteFromModel(mapper.toOB(it)).andThen(remoteHelper.delete(mapper.toFB(it)))
    }

    /**
     * The id from the remote helper is written into noIdItem itself, and that same instance is
     * emitted once both saves finish.
     */
    fun addNew(noIdItem: T): Single<T> = remoteHelper.newId(EntityModel.fromEntity(noIdItem)).flatMap {
        noIdItem.id = it
        save(noIdItem).toSingleDefault(noIdItem)
    }

    fun<T : Entity> getItem(item: Item<T>) = localHelper.getItem(item).map { it.toEntity() }
    fun<T : Entity> getBlocking(item: Item<T>) = localHelper.getBlocking(item)?.toEntity()
    fun<T : Entity> getRemoteItem(item: Item<T>) = remoteHelper.getItem(item).map { it.toEntity(decryptorProvider.decryptor)}

    fun<T : Entity> query(spec: QuerySpec, model: EntityModel<T>): Single<List<T>> = localHelper.query(spec, model.entityInfo).map { it.map { it.toEntity() } }
    fun<T : Entity> count(spec: QuerySpec, model: EntityModel<T>): Single<Long> = localHelper.count(spec, model.entityInfo)

    fun progressesOfItem(item: Item<out DetailItem>): List<Progress> = localHelper.progressesOfItem(item).map { it.toEntity() }

    /**
     * Clears the flag in the local store only; nothing is sent to remote.
     */
    fun markNeedCheckSyncFalse(item: Item<T>): Completable {
        return localHelper.getItem(item).flatMapCompletable {
            it.needCheckSync = false
            localHelper.save(it)
        }
    }

    /**
     * Emits a pair only when both items are found; if either is missing, the zip completes empty.
     */
    fun<M : Entity, N : Entity> getCouple(first: Item<M>, second: Item<N>): Maybe<Pair<M, N>> {
        return Maybe.zip(getItem(first), getItem(second), BiFunction<M, N, Pair<M, N>> { firstItem, secondItem -> Pair(firstItem, secondItem) })
    }
}
