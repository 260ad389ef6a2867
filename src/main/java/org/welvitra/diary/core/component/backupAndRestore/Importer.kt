/*
 * Imports a list of foreign diary entries into the local repositories and reports progress as a
 * stream of import statuses. For each entry with a non-blank id, its tags, category and place are
 * looked up by title and created when absent. They are then attached to a new entry whose photos
 * are reused or created before the entry is saved. Every save carries one transaction id, and the
 * whole pipeline runs inside a transaction on the entries repository keyed by that id. Progress
 * counts saved entries, is sampled in 50 ms windows, and is framed by Preparing first and
 * CleaningUp after completion.
 */
package org.welvitra.diary.core.component.backupAndRestore

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concat
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observable
import com.badoo.reaktive.observable.sample
import com.badoo.reaktive.observable.scan
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.flatMapObservable
import org.welvitra.diary.appcore.business.operation.NewPhotoAndStoreFileLocally
import org.welvitra.diary.appcore.component.backupAndRestore.ForeignEntry
import org.welvitra.diary.appcore.component.backupAndRestore.ImportProgress
import org.welvitra.diary.appcore.component.backupAndRestore.ImportStatus
import org.welvitra.diary.appcore.component.factory.CategoryFactory
import org.welvitra.diary.appcore.component.factory.PlaceFactory
import org.welvitra.diary.appcore.component.factory.TagFactory
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.entity.LatLgn
import org.welvitra.diary.core.entity.Tag
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.doInTransaction
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toIterableObservable

/**
 * Holds the repositories and storage used for lookups and saves; each call to import builds its
 * own pipeline and transaction id.
 */
class Importer(
    val repositories: Repositories,
    val storage: PhotoStorage,
    val environment: Environment,
    val photoFileHelper: PhotoFileHelper,
    val isAnonymous: Boolean
) {
    /**
     * A null title yields an empty Maybe, so the entry gets no category detail. Otherwise the
     * first category whose title matches is reused, and when none matches, the prepared category
     * is saved and then emitted. The new category object is built before the query even when it
     * ends up unused.
     */
    private fun findOrCreateCategoryByTitle(categoryTitle: String?): Maybe<Category?> {
        return categoryTitle?.let {
            val category = CategoryFactory.newCategory(categoryTitle, isAnonymous = false)
            repositories.categories.query(QueryBuilder.titleEquals(categoryTitle))
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .switchIfEmpty(repositories.categories.save(category).asSingle(category).asMaybe())
        } ?: maybeOfEmpty()
    }

    /**
     * Stored legacy photos of the entry are reused only when there are at least as many as there
     * are files. Otherwise a new photo is created and stored for every file, so with 3 files and 2
     * stored photos, 3 new photos are made and the 2 old ones are left out of the result.
     */
    private fun findOrCreateNewPhotos(files: List<FileProvider>, entry: Entry): Single<List<Photo>> {
        return repositories.photos.query(QueryBuilder.legacyPhotosOfItem(entry)).filter { it.size >= files.size }
            .switchIfEmpty(
                files.toIterableObservable().flatMapSingle {
                    loge {"Importer findOrCreateNewPhotos: photo does not exist, create new for entry: ${entry.id}"}
                    // If the Single from runOrError fails, the error travels up through the
                    // flatMaps and ends the whole import with onError.
                    NewPhotoAndStoreFileLocally(PhotoInfo(it), entry, repositories).runOrError()
                }.toList()
            )
    }

    /**
     * Each title is looked up separately with the same reuse-or-save rule as categories; an empty
     * list of titles gives an empty list of tags.
     */
    private fun findOrCreateNewTagsByTitles(tags: List<String>): Single<List<Tag>> {
        return tags.toIterableObservable().flatMap { tagTitle ->
            val tag = TagFactory.newTag(tagTitle, isAnonymous = false)
            repositories.tags.query(QueryBuilder.titleEquals(tagTitle))
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .switchIfEmpty(repositories.tags.save(tag).asSingle(tag).asMaybe())
                .asObservable()
        }.toList()
    }

    /**
     * Same reuse-or-save rule as categories, but the places repository is called through
     * coroutines, so its query and save are bridged into Reaktive Single and Completable.
     */
    private fun findOrCreatePlaceByTitle(placeTitle: String?, latLgn: LatLgn, address: String): Maybe<Place?> {
        return placeTitle?.let {
            val place = PlaceFactory.newPlace(placeTitle, latLgn, address, metaInfo = null, isAnonymous = false)
            singleFromCoroutine { repositories.places.query(QueryBuilder.titleEquals(placeTitle)) }
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .switchIfEmpty(completableFromCoroutine { repositories.places.save(place) }.asSingle(place).asMaybe())
        } ?: maybeOfEmpty()
    }

    /**
     * Nothing runs until the returned stream is subscribed, and each subscription takes a fresh
     * transaction id from the current time. Entries with a blank id are dropped and never counted.
     */
    fun import(entries: List<ForeignEntry>): Observable<ImportStatus> {
        return observable { emitter ->
            val transactionId = "Import ${currentTime()}"
            // concat keeps the order tags, then category, then place, and toList gathers them into
            // one entry's detail items; an empty category or place adds nothing.
            val observable = entries.toIterableObservable()
                .filter { it.id.isNotBlank() }
                .flatMap { foreignEntry ->
                concat(
                    findOrCreateNewTagsByTitles(foreignEntry.tags)
                        .flatMapObservable { it.toIterableObservable() },
                    findOrCreateCategoryByTitle(foreignEntry.category).asObservable(),
                    findOrCreatePlaceByTitle(
                        foreignEntry.placeName,
                        LatLgn(foreignEntry.latitude, foreignEntry.longitude),
                        foreignEntry.address ?: ""
                    ).asObservable()
                ).toList().flatMapCompletable { detailItems ->
                    val entry = foreignEntry.toPrimitiveFieldOnlyEntry()
                    detailItems.forEach { entry.addDetailItem(it.toItem()) }

                    findOrCreateNewPhotos(foreignEntry.photos, entry).flatMapCompletable {
                        // The entry is saved only after its photos exist, and their ids replace
                        // whatever photo list the entry held.
                        entry.photos = it.map { it.id }.toMutableList()
                        // The shared transaction id ties this save to the transaction opened by
                        // doInTransaction at the end of the chain.
                        repositories.entries.save(entry, transactionId= transactionId)
                    }
                }.asSingle(foreignEntry.id).asObservable()
            }.scan(ImportProgress(0, 0)) { progress, _ ->
                progress.entriesCount = progress.entriesCount + 1
                // The same progress object is mutated for every saved entry, each of which emits
                // its id once, so after the third saved entry map reads a count of 3.
                progress
            }.map {
                // Sampling keeps only the latest Processing value in each 50 ms window, so some
                // intermediate counts are never emitted.
                ImportStatus.Processing(it.entriesCount)
            }.sample(50L, scheduler = DI.schedulers.sync).startWithValue(ImportStatus.Preparing).doInTransaction(repositories.entries, transactionId)
            // Errors are logged and passed to the emitter. Completion emits CleaningUp before the stream
            // completes.
            emitter.setDisposable(observable.subscribe(onError = { logException(it); emitter.onError(it) }, onComplete = {
                emitter.onNext(ImportStatus.CleaningUp)
                emitter.onComplete()
            }) {
                // Forwards Preparing and each sampled Processing status unchanged.
                emitter.onNext(it)
            })
        }
    }

}
