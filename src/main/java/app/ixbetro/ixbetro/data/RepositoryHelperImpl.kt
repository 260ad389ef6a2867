/*
 * Presents one repository for entities of type T by combining a local store helper with a remote
 * helper from the firebase package. Reads come only from the local store, and each stored model is
 * turned into an entity with toEntity. Writes go to the local store first, then to the remote,
 * after the mapper converts the entity into each store's model. On local models, needCheckSync
 * records whether an item still needs checking against the remote. Transactions open local then
 * remote and commit remote then local, so the remote transaction is nested inside the local one.
 */
package app.ixbetro.ixbetro.data

import app.ixbetro.ixbetro.data.objectBox.OBRepositoryHelper
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.observeOn
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.data.DecryptorProvider
import org.welvitra.diary.core.data.firebase.FBRepositoryHelper
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.RepositoryHelper
import org.welvitra.diary.core.data.sync.EntityMapper
import org.welvitra.diary.core.extensionFunction.andThenDefer
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTime

class RepositoryHelperImpl<T> (
    val localHelper: OBRepositoryHelper<T>,
    val remoteHelper: FBRepositoryHelper,
    val mapper: EntityMapper,
    val syncScheduler: Scheduler,
    val decryptorProvider: DecryptorProvider
): RepositoryHelper<T> where T: Entity, T: Any {

    override fun startTransaction(transactionId: String) {
        localHelper.startTransaction(transactionId)
        remoteHelper.startTransaction(transactionId)
    }

    /**
     * Commits in the reverse of the order used by startTransaction.
     */
    override fun commitTransaction(transactionId: String) {
        remoteHelper.commitTransaction(transactionId)
        localHelper.commitTransaction(transactionId)
    }

    override fun progressesOfItem(item: Item<out DetailItem>): List<Progress> {
        return localHelper.progressesOfItem(item).map { it.toEntity() }
    }

    /**
     * If remoteItem is null, the item is fetched from the remote and decrypted. If that fetch is
     * empty, flatMapCompletable completes without a remote delete, but andThenDefer still deletes
     * the local copy. The remote delete runs on syncScheduler.
     */
    override fun resolveCorruptedItem(item: Item<T>, remoteItem: T?): Completable {
        //back up the remote copy, then delete it remotely and locally
        return remoteHelper.copyToCorruptedSection(item)
                .andThen(remoteItem?.let { maybeOf(it) }
                        ?: remoteHelper.getItem(item).map { it.toEntity(decryptorProvider.getDecryptor()) })
                .observeOn(syncScheduler)
                .flatMapCompletable {remoteItem ->
                    remoteHelper.delete(mapper.toFB(remoteItem), null)
                }
                .andThenDefer { localHelper.delete(item, null) }
    }

    override fun getRemoteItem(item: Item<T>): Maybe<T> {
        // The decryptor is requested again for each emitted item rather than being cached.
        return remoteHelper.getItem(item).map {
            it.toEntity(decryptorProvider.getDecryptor())
        }
    }

    override fun isDatabaseClosed(): Boolean {
        return localHelper.isDatabaseClosed()
    }

    override fun getItem(item: Item<T>): Maybe<T> {
        return localHelper.getItem(item).map {entityModel ->
            entityModel.toEntity()
        }
    }

    override fun getBlocking(item: Item<T>): T? {
        return localHelper.getBlocking(item)?.toEntity()
    }

    /**
     * Only model.entityInfo is passed on, and the count comes from the local store alone.
     */
    override fun count(spec: QuerySpec, model: EntityModel<out T>): Single<Long> {
        return localHelper.count(spec, model.entityInfo)
    }

    override fun query(spec: QuerySpec, model: EntityModel<out T>): Single<List<T>> {
        return localHelper.query(spec, model.entityInfo).map {entityModels ->
            entityModels.map { it.toEntity() }
        }
    }

    override fun save(item: T, transactionId: String?): Completable {
        // The local save completes before the remote save starts, so a local failure means the
        // remote is never written. The local copy is flagged needCheckSync = true.
        return localHelper.save(mapper.toOB(item).apply { needCheckSync = true }, transactionId)
                .andThen(remoteHelper.save(mapper.toFB(item), transactionId))
    }

    override fun saveChanges(item: T, transactionId: String?): Completable {
        // This mutates the caller's item before mapping, so the local and remote copies carry the
        // same timestamp.
        item.dateLastChanged = currentTime().toDateTime()
        return localHelper.save(mapper.toOB(item).apply { needCheckSync = true }, transactionId)
                .andThen(remoteHelper.save(mapper.toFB(item).apply {
                    // The log line runs when the Completable is built, not when it is subscribed.
                    loge { "Save to remote: $this" }
                }, transactionId))
    }

    override fun saveToLocal(item: T, markAsChanged: Boolean, transactionId: String?): Completable {
        // Writes only locally. markAsChanged decides whether the item is later checked for sync.
        return localHelper.save(mapper.toOB(item).apply { needCheckSync = markAsChanged }, transactionId)
    }

    override fun saveToRemote(item: T, transactionId: String?): Completable {
        return remoteHelper.save(mapper.toFB(item), transactionId)
    }

    override fun delete(item: Item<T>, transactionId: String?): Completable {
        // The entity is looked up locally first. If it is not found, nothing is deleted in either
        // store. The remote delete uses the mapped local copy, not the caller's Item.
        return getItem(item).flatMapCompletable {
            localHelper.delete(it.toItem(), transactionId).andThen(remoteHelper.delete(mapper.toFB(it), transactionId))
        }
    }

    override fun markNeedCheckSyncFalse(item: Item<T>, transactionId: String?): Completable {
        // Clears the flag on the stored model and saves it back locally only. An item that is not
        // found completes without a save.
        return localHelper.getItem(item).flatMapCompletable {
            it.needCheckSync = false
            localHelper.save(it, transactionId)
        }

    }
}
