/*
 * Brings the device in line with the server: collects changed entities from the paged query and
 * from any backup zip files, groups them by entity model, and for each model compares them with
 * local data by last-change time. Newer server data is saved locally in chunks, newer local data
 * becomes UpdateRemote tasks that are merged with local items already waiting for upload and
 * processed per model. Parsing and page failures pass through rewrapIfSchemaMismatch with the
 * device's maxSchema. With forceReupload, every item seen from the server is gathered and handed
 * to ReuploadLocalEntitiesMissingFromServer at the end.
 */
package operation.sync

import entity.Entity
import entity.EntityStoringData
import org.welvitra.diary.core.data.Repositories
import component.backend.Backend
import component.backend.ServerEntity
import component.backend.getStoringEntity
import component.backend.id
import component.platform.deleteAllFileInFolder
import component.platform.getCacheFile
import component.sync.DeviceSyncData
import component.sync.DownloadableBackupFile
import component.sync.ServerQueryResult
import data.storingEntity.dateLastChangedTz
import data.storingEntity.toFB
import entity.toItem
import java.io.File
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import operation.search.DeleteEntityIndex
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.allExceptLocalOnly
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.fileHelper
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToChunks
import org.welvitra.diary.core.extensionFunction.withTzMillis
import org.welvitra.diary.core.operation.Operation
import serializable.ServerEntitySerializable
import utils.mapToStringJoinByCommaNewLine

/**
 * If current data was encrypted but encryption is turned off now,
 * update it so that it's not encrypted.
 * If encryption is turned on, still keep data encrypted.
 */
fun <T : Entity> EntityStoringData<out T>.updateEncryptionFlagIfNeededBeforeSavingToRemote(
    repositories: Repositories
): EntityStoringData<T> {
    // Example: metadata marked encrypted while shouldEncrypt is false gives a copy with encryption
    // = false; in every other case the same data comes back, only cast.
    return if (metaData.encryption && !repositories.encryption.shouldEncrypt) {
         updateMetadata(metaData.updateEntity(encryption = false)) as EntityStoringData<T>
    } else this as EntityStoringData<T>
}

class SyncTextData(
    val data: DeviceSyncData,
    val backend: Backend,
    val repositories: Repositories,
    val networking: Networking,
    val forceReupload: Boolean = false
): Operation {
    suspend fun run() {
        // All query pages are fetched before anything is applied, so the whole change list sits in
        // memory.
        val changesFromQuery = getChangesFromFromQuerying(data.changes)
        loge { "SyncTextData run: got ${changesFromQuery.size} entities from querying" }

        // With forceReupload, every item the query returned is recorded; backup items are added
        // below.
        val entitiesGoneForceReupload = if (forceReupload) {
            changesFromQuery.map { it.item }.toMutableSet()
        } else {
            mutableSetOf()
        }

        // Without backup files there is one sync pass over the query results alone.
        if (data.backupFiles.isEmpty()) {
            val entitiesForSync = changesFromQuery
            syncForServerEntities(entitiesForSync)
        } else {
            data.backupFiles.forEach { backupFile ->
                val entitiesFromBackup = getChangesFromBackupLink(backupFile)
                loge { "SyncTextData run: from backup: ${entitiesFromBackup.size}" }

                if (forceReupload) entitiesFromBackup.forEach { entitiesGoneForceReupload.add(it.item) }

                // Each backup file gets its own pass joined with the query results, so those
                // results are applied once per file; distinctBy keeps the first entry for an item,
                // so a query entry wins over a backup entry for the same item.
                val entitiesForSync = (changesFromQuery + entitiesFromBackup).distinctBy { it.item }
                syncForServerEntities(entitiesForSync)
            }
        }

        if (forceReupload) {
            // Runs only after every pass has finished, with the full set of items seen from the
            // server.
            ReuploadLocalEntitiesMissingFromServer(entitiesGoneForceReupload, backend, repositories).run()
        }
    }

    private suspend fun syncForServerEntities(entities: List<ServerEntity>) {
        // Groups server entities by their model so each model's repository handles only its own
        // entities.
        val entitiesMap = mutableMapOf<EntityModel<*>, MutableList<ServerEntity>>()
        entities.forEach { entity ->
            val model = entity.item.model
            entitiesMap.getOrPut(model) { mutableListOf() }.add(entity)
        }

        // Models go one after another in allExceptLocalOnly order; a model with no server changes
        // still runs so that its pending local changes get collected.
        EntityModel.allExceptLocalOnly.forEach { entity ->
            val (tasksFromRemote, tasksFromLocal) = coroutineScope {
                // Applying remote changes and collecting local pending tasks run concurrently for
                // the same model; the tasks are processed only after both finish.
                val dFromRemote = async {
                    val repo = repositories.forModel(entity)
                    syncFromRemoteSyncData(repo, entitiesMap[entity] ?: emptyList())
                }
                val dFromLocal = async {
                    GetUpdateRemoteSyncTasksFromNeedCheckSyncItems(entity, repositories).run()
                }

                return@coroutineScope (dFromRemote).await() to dFromLocal.await()
            }

            ProcessUpdateRemoteSyncTasks(
                (tasksFromRemote + tasksFromLocal).distinct(), backend, repositories
            ).run()
        }
    }

    // The side with the later modification time wins; deletions on the server remove the local copy and its index.
    suspend fun <T: Entity> syncFromRemoteSyncData(
            repository: Repository<T>,
            changes: List<ServerEntity>
    ): List<SyncTask.UpdateRemote> {
        // Ties: for a Deleted entry, equal times delete the local copy; for a Valid entry, equal
        // times produce no task. Example: local 1,000 ms against server 900 ms gives an
        // UpdateRemote of the local data.
        val syncTasks = changes.map { entity ->
            val localStoringData = repository.getLocalStoringData(entity.id)

            return@map when (entity) {
                is ServerEntity.Deleted -> if (localStoringData == null) {
                    null
                } else {
                    val localModified = localStoringData.metaData.dateLastChangedTz.withTzMillis
                    val serverModified = entity.dateLastChanged.withTzMillis
                    if (localModified > serverModified) {
                        // Before upload the encryption flag is dropped if encryption is now off,
                        // then the data is converted with toFB.
                        val remoteStoringData = localStoringData.updateEncryptionFlagIfNeededBeforeSavingToRemote(repositories).toFB(repositories.encryption)
                        SyncTask.UpdateRemote(remoteStoringData, localStoringData.metaData.dateLastChangedTz)
                    } else {
                        // The local entity is deleted first and its search index entry afterwards;
                        // the entry is built from the data read before deletion.
                        repository.delete(localStoringData.id)
                        DeleteEntityIndex(localStoringData.toItem(), repositories).run()
                        null
                    }
                }
                is ServerEntity.Valid -> if (localStoringData == null) {
                    SyncTask.UpdateLocal(entity)
                } else {
                    val localModified = localStoringData.metaData.dateLastChangedTz.withTzMillis
                    val serverModified = entity.dateLastChanged.withTzMillis
                    if (localModified < serverModified) {
                        SyncTask.UpdateLocal(entity)
                    } else if (localModified == serverModified) {
                        null
                    } else {
                        val remoteStoringData = localStoringData.updateEncryptionFlagIfNeededBeforeSavingToRemote(repositories).toFB(repositories.encryption)
                        SyncTask.UpdateRemote(remoteStoringData, localStoringData.metaData.dateLastChangedTz)
                    }
                }
            }
        }.filterNotNull()

        val updateLocalTasks = syncTasks.filterIsInstance<SyncTask.UpdateLocal>()
        // Example: 12,000 UpdateLocal tasks are converted and saved as 5,000, 5,000 and 2,000. A
        // conversion failure in a chunk aborts the sync after rewrapping, while earlier chunks
        // stay saved.
        updateLocalTasks.splitToChunks(5000).forEach { tasks ->
            val maxSchema = data.maxSchema
            val storingData = try {
                tasks.map { it.data.getStoringEntity<T>(repositories.encryption) }
            } catch (e: Throwable) {
                throw rewrapIfSchemaMismatch(e, maxSchema, null)
            }
            if (storingData.isNotEmpty()) {
                repository.saveStoringDataToLocal(storingData, false)
            }
        }

        // Only upload tasks go back to the caller; local writes are already done here.
        return syncTasks.filterIsInstance<SyncTask.UpdateRemote>()
    }

    /**
     * Follows nextPage until it is null, adding each page's entities to sum plus the first result;
     * a failed page fetch is rethrown through rewrapIfSchemaMismatch.
     */
    private suspend fun getChangesFromFromQuerying(queryResult: ServerQueryResult, sum: List<ServerEntity> = emptyList()): List<ServerEntity> {
        var changes = queryResult
        var result = sum + queryResult.entities

        while (changes.nextPage != null) {
            try {
                // The !! relies on the while condition having just checked nextPage.
                changes = backend.getEntitiesPage(changes.nextPage!!)
            } catch (e: Throwable) {
                throw rewrapIfSchemaMismatch(e, data.maxSchema)
            }

            loge { "SyncTextData getChangesFromFromQuerying: got ${changes.entities.size} entities\nnextPage: ${changes.nextPage}" }
            result +=changes.entities
        }

        return result
    }

    /**
     * Downloads the zip to a cache file, extracts it into a folder named from the uid and zip
     * name, parses one ServerEntity per non-blank line of the extracted file, and checks the count
     * against entityCount.
     */
    private suspend fun getChangesFromBackupLink(downloadable: DownloadableBackupFile): List<ServerEntity> {
        val fileHelper = repositories.fileHelper

        //Download zip file
        val zipName = downloadable.zipName
        val zipCacheFile = fileHelper.getCacheFile(zipName)

        when (val result = networking.download(downloadable.link, zipCacheFile)) {
            is NetworkingResult.Success -> {}
            is NetworkingResult.HttpError -> {
                // An HTTP error status becomes IllegalStateException with the status and url;
                // other network errors are thrown as their own exception.
                throw IllegalStateException("Failed to download backup file, please try again. Status: ${result.statusCode}, url: ${result.url}")
            }
            is NetworkingResult.Error -> {
                throw result.getAsException()
            }
        }

        //Extract zip file
        val nameToExtractZipFolder = "backup_${repositories.uid}_$zipName"
        val extractZipFolder = fileHelper.getCacheFile(nameToExtractZipFolder)
        val extractedFolder = fileHelper.extractZipFile(zipCacheFile, extractZipFolder)

        //Read to list
        try {
            val jsonFile = File(extractedFolder, downloadable.extractedName)
            val serverEntities = fileHelper.processLines(jsonFile) { lines ->
                var lineCount = 0
                // lineCount counts blank lines too, so the logged count can exceed the number of
                // parsed entities.
                val entities = lines.onEach { lineCount += 1 }.filterNot { it.isBlank() }.mapNotNull { line ->
                    val maxSchema = data.maxSchema
                    try {
                        parse(ServerEntitySerializable.serializer(), line).toServerEntity()
                    } catch (e: Throwable) {
                        throw rewrapIfSchemaMismatch(e, maxSchema, null)
                    }
                }.toList()
                loge { "SyncTextData getChangesFromBackupLink: lines: $lineCount for file: ${downloadable.extractedName}" }
                entities
            }

            // Example: entityCount 100 with 98 parsed lines throws IllegalArgumentException,
            // naming the file and the first five items.
            require(downloadable.entityCount == serverEntities.size) {
                "SyncTextData: entity count invalid, ${downloadable.extractedName}, ${downloadable.entityCount} vs ${serverEntities.size}, first entities: ${serverEntities.take(5).mapToStringJoinByCommaNewLine { it.item.asString() }}, probably due to updating the backup file"
            }
            return serverEntities
        } finally {
            //Cleanup
            withContext(NonCancellable) {
                runCatching {
                    fileHelper.deleteAllFileInFolder(extractedFolder)
                    fileHelper.delete(zipCacheFile)
                }
            }
        }
    }
}
