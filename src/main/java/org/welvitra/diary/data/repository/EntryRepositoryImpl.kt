/*
 * Implements the entry repository over a Realm store and a Firebase store, forwarding converter
 * calls to the injected converter and field updates to the helper. Corrupted-item resolution marks
 * the item in Firebase, gets its Firebase copy, deletes that copy if one was found, and then
 * deletes the Realm entry. Each text update passes the helper the field names with their values
 * and a lambda that sets the same properties.
 */
package org.welvitra.diary.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.realm.Realm
import org.welvitra.diary.data.BelongingPhotos
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.converter.ToFirebaseConverterInterface
import org.welvitra.diary.data.repository.converter.ToRealmConverterInterface
import org.welvitra.diary.data.repository.entry.EntryFirebaseRepository
import org.welvitra.diary.data.repository.entry.EntryRealmRepository
import org.welvitra.diary.data.repository.entry.GetItemResult
import org.welvitra.diary.data.repository.entry.spec.QueryEntrySpec
import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.models.Entry
import org.welvitra.diary.utils.extensionFunction.schedulers
import timber.log.Timber

/**
 * Members of ToFirebaseConverterInterface are forwarded to toFirebaseConverter by Kotlin interface
 * delegation.
 */
class EntryRepositoryImpl(
        override val helper: RepositoryHelper,
        private val realmRepository: EntryRealmRepository,
        private val firebaseRepository: EntryFirebaseRepository,
        private val toFirebaseConverter: ToFirebaseConverterInterface,
        private val toRealmConverter: ToRealmConverterInterface
) : EntryRepository, ToFirebaseConverterInterface by toFirebaseConverter {
    override val clazz: Class<Entry>
        get() = Entry::class.java

    /**
     * The Realm deletion runs only after the Firebase branch completes, and its BelongingPhotos
     * result is dropped. publish shares the single spec emission, so both filters see the same
     * spec and only one of them passes it on.
     */
    override fun resolveCorruptedItem(spec: ResolveCorruptedItemSpec<out Entry>): Completable {
        return firebaseRepository.markAsCorrupted(ItemId(spec.id))
                .andThen(Observable.just(spec))
                .publish { sharedObs ->
                    Observable.merge(
                            sharedObs.filter { it.firebaseItem == null }
                                    .flatMap { firebaseRepository.getEntry(QueryEntrySpec(spec.id)).toSingle(Entry()).toObservable() },

                            sharedObs.filter { it.firebaseItem != null }
                                    .map { it.firebaseItem as Entry }
                    )
                }
                .observeOn(schedulers.sync)
                .map { GetItemResult(it.apply { id = spec.id }, spec.id) }
                .switchIfEmpty(ObservableSource<GetItemResult<Entry>> { it.onNext(GetItemResult(null, spec.id)) })
                .doOnNext { Timber.e("resolveCorruptedItem got entry, id: ${spec.id}") }
                .flatMapCompletable {
                    // A missing remote entry still reaches this branch as a non-null item, because
                    // toSingle(Entry()) supplies a blank entry. For example, a spec with id "a",
                    // no firebaseItem and no remote match gives Entry() with id set to "a", and
                    // deleteEntry is called with it.
                    if (it.isNull().not()) {
                        firebaseRepository.deleteEntry(it.item!!)
                                .doOnComplete { Timber.e("resolveCorruptedItem delete firebase entry completed id: ${spec.id}") }
                    } else {
                        // This branch runs for the GetItemResult(null, id) that switchIfEmpty
                        // emits when nothing came through.
                        Completable.complete()
                                .doOnComplete { Timber.e("resolveCorruptedItem firebase entry is null, just complete, id: ${spec.id}") }
                    }
                }
                .andThen(realmRepository.deleteEntry(spec.id, spec.realm).toSingle(BelongingPhotos(listOf())).toCompletable()
                        .doOnComplete { Timber.e("resolveCorruptedItem delete realm entry completed id: ${spec.id}") }
                )
    }

    /**
     * The field name "text" and the lambda must refer to the same property so that both forms of
     * the change agree.
     */
    override fun updateText(id: String, text: String, realm: Realm?): Completable {
        return helper.doUpdateSingleField(
                id.toItem(),
                realm,
                "text",
                text,
                {it.text = text}
        )
    }

    /**
     * Title and text are passed in one map and one lambda, so the helper gets both changes in a
     * single call.
     */
    override fun updateTitleAndText(id: String, title: String, text: String, realm: Realm?): Completable {
        return helper.doUpdateMultipleField(
                id.toItem(),
                realm,
                mapOf("title" to title, "text" to text),
                {
                    it.title = title
                    it.text = text
                }
        )
    }
}
