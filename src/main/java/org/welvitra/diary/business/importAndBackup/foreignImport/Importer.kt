/*
 * Copies diary entries from an external EntriesSource into the app's local repositories and
 * reports progress as a stream of ImportStatus values. import saves each entry with a non-blank
 * id, reloads it, and then links tags, an optional category, an optional place and photos to it in
 * that order. The add helpers all follow one pattern: find the record by title, link it if it is
 * not already linked, or create it and then link it. One Realm, opened per subscription, is passed
 * through every repository call and closed when the stream ends.
 */
package org.welvitra.diary.business.importAndBackup.foreignImport

import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.Realm
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.AddNewPhotoOperation
import org.welvitra.diary.models.Category
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Place
import org.welvitra.diary.models.Tag
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.toIterableObservable
import org.welvitra.diary.utils.extensionFunction.toOptionalSingle
import timber.log.Timber
import java.io.File

/**
 * Holds the repositories and photo storage that the import writes into; the class keeps no state
 * of its own between calls.
 */
class Importer(
        val entryRepository: EntryRepository,
        val photoRepository: PhotoRepository,
        val tagRepository: TagRepository,
        val categoryRepository: CategoryRepository,
        val placeRepository: PlaceRepository,
        val storage: PhotoStorage
) {

    fun import(source: EntriesSource): Observable<ImportStatus> {
        // defer opens a fresh Realm per subscription. Every repository call in the chain shares
        // it, and doFinally closes it once the import completes, fails or is disposed.
        return Observable.defer {
            // Opened here rather than outside defer, so that each subscriber gets and closes its
            // own Realm instance.
            val realm = getNewRealm()
            // setDisposable ties the inner subscription to this emitter, so disposing the returned
            // Observable also cancels the running import.
            Observable.create<ImportStatus> { emitter ->
                emitter.setDisposable(Observable.fromIterable(source.getEntriesData())
                        .doOnNext { Timber.e("import entry: $it") }
                        .filter { it.id.isNotBlank() }
                        .flatMap { foreignEntry ->
                            entryRepository.saveItem(foreignEntry.toPrimitiveFieldOnlyEntry(), realm, true)
                                    .andThen(entryRepository.getLocalItem(foreignEntry.id, realm).toSingle())
                                    .flatMapCompletable { entry ->
                                        val tags = foreignEntry.tags + "${source.sourceName} import"
                                        // The tag list always includes one extra tag named after
                                        // the source, which marks every imported entry with where
                                        // it came from.
                                        val addTagsCompletable = addTags(tags, entry, realm)
                                        val addCategoryCompletable = foreignEntry.category?.let { category -> addCategory(category, entry, realm) }
                                                ?: Completable.complete()
                                        // The steps are chained with andThen, so the category is
                                        // linked only after all tags succeed, and an error at any
                                        // step fails this entry and the whole import.
                                        addTagsCompletable.andThen(addCategoryCompletable)
                                                .andThen(if (foreignEntry.placeName != null && foreignEntry.placeName!!.isNotBlank()) addPlace(foreignEntry.placeName!!, foreignEntry.address ?: "", entry, realm)
                                                else Completable.complete())
                                                .andThen(addPhotos(foreignEntry.photos, entry, realm))
                                    }
                                    .toSingleDefault(foreignEntry.id)
                                    .toObservable()
                        }
                        .scan(ImportProgress(0, 0)) { progress, _ ->
                            progress.entriesCount++
                            progress
                        }
                        .map<ImportStatus> { ImportStatus.Processing(it.entriesCount) }
                        .startWith(ImportStatus.Preparing)
                        .subscribe({
                            // With a seed of (0, 0), scan emits the seed before the first entry,
                            // so two entries produce Preparing, Processing(0), Processing(1),
                            // Processing(2) and then CleaningUp.
                            emitter.onNext(it)
                        }, {
                            // The error is reported before it is forwarded; on this path
                            // source.cleanUp is not called.
                            CrashReporter.logException(it)
                            emitter.onError(it)
                        }, {
                            // CleaningUp is emitted before cleanUp runs, so observers see it even
                            // if cleanUp takes a while.
                            emitter.onNext(ImportStatus.CleaningUp)
                            source.cleanUp()
                            emitter.onComplete()
                        }))
            }
                    .doFinally { realm.close() }
        }
    }

    /**
     * Links each title in list to entry as a tag and creates any tag that has no match by title.
     */
    private fun addTags(list: List<String>, entry: Entry, realm: Realm): Completable {
        return list.toIterableObservable()
                .flatMapCompletable { tagTitle ->
                    tagRepository.findIdByTitle(tagTitle, realm).toOptionalSingle()
                            .flatMapCompletable {
                                // Some means a tag with this title already exists; None means it
                                // must be created.
                                when (it) {
                                    is Some -> {
                                        // The contains check keeps a re-import from adding the
                                        // same entry to a tag twice.
                                        if (!it.value.entriesLocal.contains(entry)) tagRepository.addEntry(it.value.id, entry.id, realm)
                                        else Completable.complete()
                                    }
                                    None -> {
                                        val tag = Tag().createNewInstantWithTitle(tagTitle) as Tag
                                        // addNew yields the new record's id, which is needed
                                        // before the entry can be linked to it.
                                        tagRepository.addNew(tag, realm).flatMapCompletable { id ->
                                            tagRepository.addEntry(id.id, entry.id, realm)
                                        }
                                    }
                                }
                            }
                }
    }
    /**
     * Follows the same find-or-create-then-link steps as addTags, but for the single category
     * title of an entry.
     */
    private fun addCategory(title: String, entry: Entry, realm: Realm): Completable {
        return categoryRepository.findIdByTitle(title, realm).toOptionalSingle()
                .flatMapCompletable {
                    when(it) {
                        is Some -> {
                            if (!it.value.entriesLocal.contains(entry)) categoryRepository.addEntry(it.value.id, entry.id, realm)
                            else Completable.complete()
                        }
                        None -> {
                            val category = Category().createNewInstantWithTitle(title) as Category
                            categoryRepository.addNew(category, realm)
                                    .flatMapCompletable { id ->
                                        categoryRepository.addEntry(id.id, entry.id, realm)
                                    }
                        }
                    }
                }
    }

    /**
     * Finds or creates a place named title and links the entry to it; the address is only used
     * when a new place is created.
     */
    private fun addPlace(title: String, address: String, entry: Entry, realm: Realm): Completable {
        return placeRepository.findIdByTitle(title, realm).toOptionalSingle()
                .flatMapCompletable {
                    when (it) {
                        is Some -> {
                            if (!it.value.entriesLocal.contains(entry)) placeRepository.addEntry(it.value.id, entry.id, realm)
                            else Completable.complete()
                        }
                        None -> {
                            val place = Place().createNewInstantWithTitle(title) as Place
                            place.address = address
                            // A newly created place takes its coordinates from the entry it comes
                            // from, not from the source data.
                            place.latitude = entry.latitude
                            place.longitude = entry.longitude
                            placeRepository.addNew(place, realm)
                                    .flatMapCompletable { id ->
                                        placeRepository.addEntry(id.id, entry.id, realm)
                                    }
                        }
                    }
                }
    }

    /**
     * Photos are matched to existing records by file name, so two files with the same name in
     * different folders resolve to one photo.
     */
    private fun addPhotos(files: List<File>, entry: Entry, realm: Realm): Completable {
        return Observable.fromIterable(files)
                .flatMapCompletable { file ->
                    photoRepository.findIdByTitle(file.name, realm).toOptionalSingle()
                            .flatMapCompletable {
                                when(it) {
                                    is Some -> {
                                        if (!it.value.entriesLocal.contains(entry)) {
                                            // Logs when an existing photo is found that is not yet
                                            // linked to this entry, then links it.
                                            MyLogger.e {"Importer addPhotosToEntry: photo doesn't contain entry"}
                                            photoRepository.addEntry(it.value.id, entry.id, realm)
                                        } else Completable.complete()
                                    }
                                    None -> {
                                        // For a file with no match, AddNewPhotoOperation is given
                                        // the file, the entry as its owner item, and the file name
                                        // as its title; toCompletable drops the operation's result
                                        // and keeps only its success or error.
                                        AddNewPhotoOperation(PhotoInfo.FilePhoto(file), Item.entry(entry.id), photoRepository, entryRepository, storage, realm, file.name)
                                                .run().toCompletable()
                                    }
                                }
                            }
                }
    }

}
