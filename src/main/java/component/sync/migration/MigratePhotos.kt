/*
 * Moves stored legacy photo records up to schema 6 in two passes, run in a fixed order by run. The
 * schema 5 pass loads container entities from six models. For each container it fetches the
 * container's photos with the legacy operation and stamps each one with its container reference
 * and schema 5. Records that no container returned are then only bumped to schema 5. The schema 6
 * pass reads every record below 6, builds an original and a thumbnail asset for each from its
 * migration data, and saves the assets before the photo records that point to them by id.
 */
package component.sync.migration

import common.currentThreadName
import common.currentTime

import component.factory.AssetFactory

import data.storingEntity.JIFileStoringData

import entity.ContainMedia
import entity.Entity
import entity.Todo
import entity.entityData.AssetData
import entity.PhotoMigrationData
import entity.support.Item
import entity.support.asset.AssetMetadata
import entity.support.asset.AssetSyncState
import entity.support.asset.AssetType
import entity.support.toItem
import entity.toItem

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.doInTransactionWithId
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.photo.LegacyGetPhotoEntitiesForContainer

import utils.mapToStringJoinByCommaNewLine

import value.RemoteStorageId

/**
 * Stateless apart from the repositories, which supply every read and write and the shouldEncrypt
 * flag passed to each schema update.
 */
class MigratePhotos(val repositories: Repositories): Operation {

    /**
     * The schema 5 pass goes first, because the schema 6 pass reads every record below 6, so any
     * record it sees should already carry a container. Each pass counts first and returns without
     * work when nothing is below its target schema.
     */
    suspend fun run() {
        migrateTo5()
        migrateTo6()
    }

    private suspend fun migrateTo6() {
        val count = repositories.jiFiles.countDeprecated(QueryBuilder.schemaLessThan(6))
        loge { "MigratePhotos migrateTo6: count = $count" }
        if (count == 0L) return

        // Every record is cast to JIFileStoringData, and all of them are converted before anything
        // is saved. So if one record lacks migration data, toSchema6 throws and nothing from this
        // pass is written.
        val schema5Photos = repositories.jiFiles.queryStoringDataDeprecated(QueryBuilder.schemaLessThan(6))
        val schema6Photos = schema5Photos.map { (it as JIFileStoringData).toSchema6() }

        loge { "MigratePhotos migrateTo6: save schema6, count = ${schema6Photos.size}" }
        // Assets are written first, so the assets referenced by id are already stored when the
        // photo records are written.
        repositories.assets.save(schema6Photos.flatMap { listOfNotNull(it.asset, it.thumbnail) })
        repositories.jiFiles.saveStoringData(schema6Photos.map { it.schema6Photo })
        loge { "MigratePhotos migrateTo6: completed" }
    }

    private suspend fun migrateTo5() {
        val count = repositories.jiFiles.countDeprecated(QueryBuilder.schemaLessThan(5))
        if (count == 0L) return
        loge { "MigratePhotos migrateTo5: start: ${dateTimeNow().toString()}" }

        //get all containers
        val containers = coroutineScope {
            // The six models are queried in parallel. Timeline records are filtered to those whose
            // type equals 100, while every record of the other models is loaded.
            listOf(TimelineRecordModel, ProjectModel, ActivityModel, PersonModel, TodoModel, NoteModel)
                .map { repositories.forModel(it) }
                .map { async {
                    if (it.model == TimelineRecordModel) {
                        val spec = OldQuerySpec(equalsTo = mapOf("type" to 100))
                        it.queryDeprecated(spec)
                    } else {
                        val spec = OldQuerySpec()
                        it.queryDeprecated(spec)
                    }
                } }
            .awaitAll()
        }.flatten()

        //update schema of the photos of each container
        val allMigrated = coroutineScope {
            // Containers are split into batches of 500, one coroutine per batch, and inside a
            // batch every container is handled concurrently. The result nests per batch, then per
            // container, then per photo, which is why it is flattened twice.
            containers.chunked(500).map { items ->
                async {
                    val startTime = currentTime()
                    val result = coroutineScope {
                        items.map { item ->
                            async {
                                // The container is passed along so toSchema5 can build the
                                // reference to it. Photos already at schema 5 or above come back
                                // unchanged.
                                LegacyGetPhotoEntitiesForContainer(item as Entity, repositories).run().map {
                                    it.toSchema5(item)
                                }
                            }
                        }.awaitAll()
                    }
                    loge { "MigratePhotos migrateTo5: chunk ok ${currentThreadName()} ${currentTime() - startTime}" }
                    result
                }
            }.awaitAll()
        }.flatten().flatten()

        loge { "MigratePhotos migrateTo5: size: ${allMigrated.size}, ${dateTimeNow().toString()}" }

        // Saves run concurrently in batches of 3000 records. For example, 7000 migrated records
        // give three saves of 3000, 3000 and 1000.
        coroutineScope {
            allMigrated.chunked(3000).map {
                async {
                    repositories.jiFiles.saveStoringData(it)
                }
            }.awaitAll()
        }

        loge { "MigratePhotos migrateTo5: completed: ${dateTimeNow().toString()}" }
        // These are records that no loaded container returned, so they cannot get a container
        // reference here.
        val photosWithSchemaLessThan5 = repositories.jiFiles.queryStoringDataDeprecated(QueryBuilder.schemaLessThan(5))
        loge { "UpdateEntitySchemaAfterSyncIfNeeded photos: remaining photos with schema less than 5, size: ${photosWithSchemaLessThan5.size}: \n${photosWithSchemaLessThan5.mapToStringJoinByCommaNewLine { it.id }}" }

        //just update schema for them
        val transactionId = "MigratePhotos-migrateTo5-remain-${photosWithSchemaLessThan5.size}${IdGenerator.newId()}"
        // Remaining records keep their existing container and only have the schema raised to 5.
        // All of their saves share the one transaction id.
        repositories.doInTransactionWithId(transactionId) {
            coroutineScope {
                photosWithSchemaLessThan5.map {
                    async {
                        repositories.jiFiles.saveStoringData(
                            (it as JIFileStoringData).copy(
                                metaData = it.metaData.updateSchema(5, encryption = repositories.shouldEncrypt)
                            ), transactionId
                        )
                    }
                }.awaitAll()
            }
        }
    }

    private fun JIFileStoringData.toSchema5(container: ContainMedia): JIFileStoringData {
        if (metaData.schema < 5) {
            val containerItem = if (container is Todo) container.id.toItem(TaskInfoModel) else (container as Entity).toItem()


            val data = copy(
                metaData = metaData.updateSchema(5, encryption = repositories.shouldEncrypt),
                container = containerItem as Item<ContainMedia>
            )
            return data
        }
        return this
    }

    /**
     * Throws IllegalArgumentException when the record has no migration data.
     */
    private fun JIFileStoringData.toSchema6(): PhotoToSchema6MigrationData {
        val data = this@toSchema6.migrationData ?: throw IllegalArgumentException("Photo.toSchema6: migration data must not be null: $this")

        //original
        val oldPhoto = this@toSchema6
        // The Drive id becomes a Google Drive remote storage id only when present, otherwise the
        // asset has none. The photo itself becomes the asset's container.
        val assetData = AssetData(
            title = oldPhoto.title,
            remoteStorageId = data.driveId?.let { RemoteStorageId.GoogleDrive(it) },
            assetMetadata = AssetMetadata(
                type = AssetType.Original,
                originalName = oldPhoto.title,
                creationDate = oldPhoto.dateTaken,
                size = -1L,
                ratio = data.ratio,
                originalDevice = data.fromDevice,
                latLgn = null,
                duration = null
            ),
            container = oldPhoto.toItem(),
            onDeleting = data.onDeleting,
            syncState = data.toOriginalAssetSyncState()
        )
        // The asset id is derived from the photo id through IdGenerator rather than taken from
        // newId.
        val asset = AssetFactory.fromData(assetData, IdGenerator.originalAssetIdForMigratingPhoto(oldPhoto.id), repositories.shouldEncrypt)

        //thumbnail
        val thumbnailAssetData = AssetData(
            title = oldPhoto.thumbnailTitle(),
            remoteStorageId = data.thumbnailDriveId?.let { RemoteStorageId.GoogleDrive(it) },
            assetMetadata = AssetMetadata(
                type = AssetType.Thumbnail,
                originalName = oldPhoto.thumbnailTitle(),
                creationDate = oldPhoto.dateTaken,
                size = -1L,
                ratio = data.ratio,
                originalDevice = data.fromDevice,
                latLgn = null,
                duration = null
            ),
            container = oldPhoto.toItem(),
            onDeleting = data.onDeleting,
            syncState = data.toThumbnailAssetSyncState()
        )
        // Built like the original asset, but with the thumbnail title, thumbnail Drive id and
        // thumbnail sync state, and an id derived from the photo id by the thumbnail variant.
        val thumbnailAsset = AssetFactory.fromData(thumbnailAssetData, IdGenerator.thumbnailAssetIdForMigratingPhoto(oldPhoto.id), repositories.shouldEncrypt)

        //schema 6 photo
        val photo = copy(
            metaData = metaData.updateSchema(newSchema = 6, repositories.shouldEncrypt),
            asset = asset.id,
            thumbnail = thumbnailAsset.id
        )

        return PhotoToSchema6MigrationData(photo, asset, thumbnailAsset)
    }


}

/**
 * The legacy thumbnail file name: "img.png" gives "thumbnailimg.jpg".
 */
private fun JIFileStoringData.thumbnailTitle(): String = "thumbnail" + title.substringBeforeLast(".") + ".jpg"

/**
 * A legacy photo counts as uploaded when it was synced and has a Drive id for that file.
 */
private fun PhotoMigrationData.toOriginalAssetSyncState(): AssetSyncState =
    if (synced && driveId != null) AssetSyncState.Synced else AssetSyncState.NotSynced

/**
 * Checked separately from the original. For example, with synced true, a driveId set and
 * thumbnailDriveId null, the original asset is Synced but the thumbnail asset is NotSynced.
 */
private fun PhotoMigrationData.toThumbnailAssetSyncState(): AssetSyncState =
    if (synced && thumbnailDriveId != null) AssetSyncState.Synced else AssetSyncState.NotSynced
