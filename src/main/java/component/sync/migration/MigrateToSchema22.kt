/*
 * Turns each stored video into a JIFile record, then records a mention relationship between every
 * media item and the entity holding it. run calls these two steps in that order. The video
 * conversion ignores fromSchema and runs on every call, while the relationship pass runs only when
 * upgrading from below schema 22. Videos are read and JIFiles are written as raw storing data.
 */
package component.sync.migration

import component.factory.JIFileFactory
import data.repository.QuerySpec
import data.storingEntity.JIFileStoringData
import data.storingEntity.StoringEntityMetaData
import data.storingEntity.VideoStoringData
import entity.ContainMedia
import entity.Relationship
import entity.entityData.RelationshipData
import entity.support.FileData
import entity.support.toItem
import entity.toItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.allExceptLocalOnly
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToChunks
import org.welvitra.diary.core.operation.Operation
import serializable.toSerializable

class MigrateToSchema22(val fromSchema: Int, val repositories: Repositories): Operation {
    suspend fun run() {
        convertVideosToJIFiles()
        addRelationshipsToOldMedias()
    }

    private suspend fun addRelationshipsToOldMedias() {
        if (fromSchema >= 22) return
        // Every model except local-only ones is scanned, and all of its items are loaded into
        // memory before chunking.
        EntityModel.allExceptLocalOnly.forEach { model ->
            val repository = repositories.forModel(model)
            val list = repository.query(QuerySpec.allItems())
            loge { "MigrateToSchema22 addRelationshipsToOldMedias: got ${list.size}, ${dateTimeNow()}" }
            // Chunking limits each relationships.save call to the media of one chunk of entities,
            // though a chunk can yield more relationships than entities when an entity holds
            // several medias.
            list.splitToChunks(1000).forEach { chunk ->
                val relationships = mutableListOf<Relationship>()
                chunk.forEach { entity ->
                    ((entity as? ContainMedia)?.medias ?: listOf()).forEach {
                        // Each media becomes a JIFileModel item mentioned by its container entity.
                        val relationship = RelationshipData.mention(item = it.toItem(JIFileModel), container = entity.toItem()).toEntity(null, repositories)
                        relationships.add(relationship)
                    }
                }
                loge { "MigrateToSchema22 addRelationshipsToOldMedias: saving ${relationships.size} relationships" }
                repositories.relationships.save(relationships)
            }
        }
    }

    private suspend fun convertVideosToJIFiles() {
        // Videos are read as raw storing data rather than entities, so their asset and container
        // fields are copied without conversion.
        val videos = repositories.videos.queryStoringDataCast<VideoStoringData>(QuerySpec.allItems())
        videos.forEach { video ->
            val jiFileId = JIFileFactory.idForMigratingVideo(video.id)
            if (repositories.jiFiles.getItem(jiFileId) == null) {
                // JIFile with this id hasn't been created yet
                val data = JIFileStoringData(
                    id = jiFileId,
                    metaData = StoringEntityMetaData.newEntity(repositories.shouldEncrypt, schema = 9),
                    title = video.title,
                    swatches = video.swatches,
                    order = video.order,
                    thumbnail = video.thumbnail,
                    container = video.container,
                    labels = listOf(),
                    places = listOf(),
                    fileData = FileData.Managed.Asset(video.asset!!).toSerializable().stringify()
                )
                repositories.jiFiles.saveStoringData(data)
            }
            // The video is deleted whether its JIFile was created in this pass or earlier, and
            // only after that save has returned.
            repositories.videos.delete(video.id)
        }
    }
}
