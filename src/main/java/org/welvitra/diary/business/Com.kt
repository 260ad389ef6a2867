/*
 * Action and result types passed between screens and Box. Each action carries the ids and values
 * for one operation, plus the repository, storage or generator that Box's transformer calls to
 * perform it. Most actions pair with a success object that holds no data. The container-membership
 * and photo successes carry an id naming what changed. QueryEntries ends in QueryEntriesSuccess
 * and ContinueFromThisEntry in GetNewEntryInfoSuccess. ToUpdateItems and SyncStarted have no
 * matching action here.
 */
package org.welvitra.diary.business

import io.realm.Realm
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.data.repository.EntriesInfo
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.HasDescriptionRepository
import org.welvitra.diary.data.repository.ProgressesContainerRepository
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.data.repository.photo.storage.LoadPhotoSpec
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.data.PhotoFile
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.screen.base.BaseModel

/**
 * The actions shared by several screens (each turned into results by the matching Box
 * transformer) and the results they end in.
 */
object Com {
    /**
     * The model type parameter lets a repository of any BaseModel subtype be passed; Box uses only
     * id and repository.
     */
    class DeleteEntriesContainer<T : BaseModel>(val id: String, val repository: Repository<out T>) : Action()
    object DeleteEntriesContainerSuccess : Result()

    class FavoriteEntriesContainer(val id: String, val clazz: Class<*>, val repository: EntriesContainerRepository<*>) : Action()
    object FavoriteEntriesContainerSuccess : Result()

    class SetEntriesContainerTitle(val id: String, val title: String, val repository: Repository<*>) : Action()
    object SetEntriesContainerTitleSuccess : Result()

    class SetDescription(val id: String, val description: String, val repository: HasDescriptionRepository<*>) : Action()
    object SetDescriptionSuccess : Result()

    class SetTitleAndDescription(val id: String, val title: String, val description: String, val repository: HasDescriptionRepository<*>) : Action()
    object SetTitleAndDescriptionSuccess : Result()

    /**
     * date is passed to setDateStarted exactly as given.
     */
    class SetProgressDateStarted(val id: String, val date: Long, val repository: ProgressRepository) : Action()
    object SetProgressDateStartedSuccess : Result()

    class SetProgressDateEnded(val id: String, val date: Long, val repository: ProgressRepository) : Action()
    object SetProgressDateEndedSuccess : Result()

    class MarkProgressAsFinished(val id: String, val repository: ProgressRepository) : Action()
    object MarkProgressAsFinishedSuccess : Result()

    class UnfinishProgress(val id: String, val repository: ProgressRepository) : Action()
    object UnfinishProgressSuccess : Result()

    /** progressId is added to the container itemId of class clazz. */
    class AddProgressToContainer(val progressId: String, val clazz: Class<*>, val itemId: String, val repository: ProgressesContainerRepository<*>) : Action()
    /**
     * Unlike most successes, this is a class, so each result names the container it changed.
     */
    class AddProgressToContainerSuccess(val itemId: String) : Result()

    class RemoveProgressFromContainer(val progressId: String, val clazz: Class<*>, val itemId: String, val repository: ProgressesContainerRepository<*>) : Action()
    class RemoveProgressFromContainerSuccess(val itemId: String) : Result()

    /**
     * The caller supplies the Realm, and queryEntriesTrans leaves it open.
     */
    class QueryEntries(val entriesInfo: EntriesInfo, val realm: Realm, val repository: EntryRepository) : Action()

    /** A new entry in the same containers as entry id. */
    class ContinueFromThisEntry(val id: String, val repository: EntryRepository) : Action()
    /**
     * continueFromThisEntryTrans emits this with the info built from the source entry.
     */
    class GetNewEntryInfoSuccess(val newEntryInfo: NewEntryInfo) : Result()

    class LoadPhoto(val spec: LoadPhotoSpec, val photoStorage: PhotoStorage) : Action()
    /**
     * photoId is copied from the spec, so results for different photos can be matched to their
     * requests.
     */
    class LoadPhotoSuccess(val photoFile: PhotoFile, val photoId: String) : Result()

    /**
     * When generate() completes, generateInitialDataComposer emits GenerateInitialDataSuccess.
     */
    class GenerateInitialData(val initialDataGenerator: InitialDataGenerator) : Action()
    object GenerateInitialDataSuccess : Result()

    /**
     * Wraps an ItemsUpdated as a result; no Box transformer emits it.
     */
    class ToUpdateItems(val itemsUpdated: ItemsUpdated) : Result()

    /**
     * A class rather than an object, so each emission is a new instance; no Box transformer emits
     * it.
     */
    class SyncStarted : Result()
}
