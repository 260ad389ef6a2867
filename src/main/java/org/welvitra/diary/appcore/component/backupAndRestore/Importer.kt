/*
 * Imports diary entries from an EntriesSource into the repositories and reports progress as a
 * stream of ImportStatus values. For each entry with a non-blank id, it first resolves the entry's
 * tags, category and place by title, reusing a stored match or saving a new one. It then resolves
 * the entry's photos by file name and saves the entry with the resolved photo ids. The three
 * private find-or-create helpers share one pattern: query by title, take the first match, and
 * otherwise save an object built by a factory. A count of finished entries becomes Processing
 * updates between an initial Preparing and a final CleaningUp.
 */
package org.welvitra.diary.appcore.component.backupAndRestore

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.Logger
import org.welvitra.diary.appcore.business.operation.NewPhotoAndStoreFileLocally
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.ExifInfo
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.factory.CategoryFactory
import org.welvitra.diary.appcore.component.factory.PlaceFactory
import org.welvitra.diary.appcore.component.factory.TagFactory
import org.welvitra.diary.appcore.component.file.FileProvider
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.Tag
import org.welvitra.diary.appcore.extensionFunction.mergeObservables
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import java.io.File

/**
 * Only repositories, storage, swatchExtractor and logger are read by the import pipeline below.
 * storage and swatchExtractor are handed on to photo creation only.
 */
class Importer(val repositories: Repositories, val storage: PhotoStorage, val toExif: (File) -> ExifInfo, val environment: Environment, val logger: Logger, val swatchExtractor: SwatchExtractor, val isAnonymous: Boolean) {

    /**
     * With two valid entries, the emissions are Preparing, Processing(0), Processing(1),
     * Processing(2), CleaningUp and then completion. The 0 comes from scan emitting its seed
     * first. Because flatMap is used, entries can finish in any order, and the count only records
     * how many have finished.
     */
    fun import(source: EntriesSource): Observable<ImportStatus> {
        // Nothing runs until subscription, and each subscription starts a fresh pass over
        // source.entriesData.
        return Observable.defer {
            Observable.create<ImportStatus> {
                // Registering the inner subscription as the emitter's disposable means that
                // disposing the returned Observable also stops the inner import chain.
                it.setDisposable(Observable.fromIterable(source.entriesData)
                        .filter {
                            // Entries with a blank id are skipped entirely, so they are neither
                            // saved nor counted.
                            !it.id.isBlank()
                        }
                        .flatMap {foreignEntry ->

                            mergeObservables(
                                    findOrCreateNewTagsByTitles(foreignEntry.tags)
                                            .flatMapObservable {
                                                // Flattening the tag list lets the tags merge with
                                                // the optional category and place into one list of
                                                // detail items.
                                                it.toIterableObservable()
                                            },
                                    findOrCreateCategoryByTitle(foreignEntry.category).toObservable(),
                                    findOrCreatePlaceByTitle(foreignEntry.placeName, LatLgn(foreignEntry.latitude, foreignEntry.longitude), foreignEntry.address ?: "").toObservable()
                            )
                                    .toList()
                                    .flatMapCompletable { detailItems ->
                                        val entry = foreignEntry.toPrimitiveFieldOnlyEntry()
                                        // detailItems holds every resolved tag plus the category
                                        // and place when present, in whatever order the merged
                                        // sources emitted them.
                                        detailItems.forEach {
                                            entry.addDetailItem(it)
                                        }
                                        // Photos are resolved only after the details are attached,
                                        // and the entry is passed in so that newly created photos
                                        // can be linked to it.
                                        importPhotos(foreignEntry.photos, entry)
                                                .flatMapCompletable {
                                                    // The photo id list is replaced outright, ordered by
                                                    // when each photo lookup finished, and the entry is
                                                    // saved only after that.
                                                    entry.photos = it.map { it.id }.toMutableList()
                                                    repositories.entries.save(entry)
                                                }
                                    }
                                    .toSingleDefault(foreignEntry.id)
                                    .toObservable()

                        }
                        .scan(ImportProgress(0, 0)) { acc, _ ->
                            acc.entriesCount ++
                            acc
                        }
                        .map { ImportStatus.Processing(it.entriesCount) as ImportStatus }
                        .startWith(ImportStatus.Preparing)
                        .subscribe({ status ->
                            it.onNext(status)
                        }, { throwable ->
                            logger.logException(throwable)
                            // On failure, the error is logged and forwarded, but cleanUp is not
                            // called and CleaningUp is not emitted.
                            it.onError(throwable)
                        }, {
                            // CleaningUp is emitted only after every entry has been saved, and
                            // source.cleanUp() runs before completion is signalled.
                            it.onNext(ImportStatus.CleaningUp)
                            source.cleanUp()
                            it.onComplete()
                        }))

            }
        }
    }

    /**
     * An empty list yields an empty list. Otherwise the result holds one tag per title, either
     * found or newly saved, in completion order.
     */
    private fun findOrCreateNewTagsByTitles(list: List<String>): Single<List<Tag>> {
        return list.toIterableObservable()
                .flatMap { tagTitle ->
                    val existing = repositories.tags
                            .query(QueryBuilder.titleEquals(tagTitle))
                            .filter { it.isNotEmpty() }
                            .map { it.first() }
                    // The new tag is built for every title, but switchIfEmpty subscribes to the
                    // save only when the query found no match.
                    val newTag = TagFactory.newTag(tagTitle, repositories, false)
                    existing
                            .switchIfEmpty(
                                    repositories.tags.save(newTag)
                                            .toSingleDefault(newTag)
                                            .toMaybe()
                            )
                            .toObservable()
                }
                .toList()
    }

    private fun findOrCreateCategoryByTitle(title: String?): Maybe<Category> {
        // A null title gives an empty Maybe, so the merge contributes no category and the entry
        // gets none.
        return if (title == null) {
            Maybe.empty()
        } else {
            val existing = repositories.categories
                    .query(QueryBuilder.titleEquals(title))
                    .filter { it.isNotEmpty() }
                    .map { it.first() }
            // As with tags, the category object is always built but is saved only if no stored
            // category has this title.
            val newCategory = CategoryFactory.newCategory(title, repositories, false)
            existing
                    .switchIfEmpty(
                            repositories.categories
                                    .save(newCategory)
                                    .toSingleDefault(newCategory)
                                    .toMaybe()
                    )
        }
    }

    private fun findOrCreatePlaceByTitle(title: String?, lgn: LatLgn, address: String): Maybe<Place> {
        // A null title yields no place even when coordinates are present. The caller has already
        // replaced a null address with an empty string.
        return if (title == null) {
            Maybe.empty()
        } else {
            val existing = repositories.places
                    .query(QueryBuilder.titleEquals(title))
                    .filter { it.isNotEmpty() }
                    .map { it.first() }
            val newPlace = PlaceFactory.newPlace(title, lgn, address, repositories, false)
            existing
                    .switchIfEmpty(
                            repositories
                                    .places
                                    .save(newPlace)
                                    .toSingleDefault(newPlace)
                                    .toMaybe()
                    )
        }
    }

    /**
     * Each file is matched against stored photo titles by file name, and a match is reused instead
     * of storing the file again. A null file makes the !! throw inside flatMap, so the import ends
     * through the error path.
     */
    private fun importPhotos(files: List<FileProvider>, entry: Entry): Single<List<Photo>> {
        return files.toIterableObservable()
                .flatMap { file ->
                    repositories.photos
                            .query(QueryBuilder.titleEquals(file.file!!.name))
                            .filter { it.isNotEmpty() }
                            .map { it.first() }
                            .switchIfEmpty(
                                    NewPhotoAndStoreFileLocally(
                                            PhotoInfo(file),
                                            entry as HasPhoto,
                                            repositories,
                                            storage,
                                            swatchExtractor
                                    )
                                            .run()
                                            .toMaybe()
                            )
                            .toObservable()
                }
                .toList()
    }
}
