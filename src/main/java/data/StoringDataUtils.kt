/*
 * Converts the JSON columns of stored entity records to value types and back, and rewrites stored
 * records of a model in the current schema. migrateEntitiesToLatestSchema loads every record
 * matching a query, decodes them chunk by chunk, hands the decodable originals to an optional
 * callback, then saves their re-encoded form. The parse and stringify pairs map null JSON to an
 * empty list or null value, and an empty list to null, so "none" round-trips as null. The media
 * helpers turn video references into JIFile references through JIFileFactory and reject any other
 * model.
 */
package data

import component.factory.JIFileFactory

import data.repository.QuerySpec
import data.storingEntity.toEntity
import data.storingEntity.toStoringData
import data.storingProperty.CompletableItemKPIInfoStoringDataSerializable

import entity.Entity
import entity.EntityStoringData
import entity.JIFile
import entity.Organizer
import entity.support.Item
import entity.support.toItem

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToChunks

import serializable.AttachmentSerializable
import serializable.CompletableItemKPISnapshotSerializable
import serializable.ItemSerializable
import serializable.KPIInfoSerializable
import serializable.KPISnapshotSerializable
import serializable.OrganizerViewConfigsSerializable
import serializable.SchedulingSpanSerializable
import serializable.toSerializable

import ui.CompletableItemKPISnapshot

import value.Attachment
import value.CompletableItemKPIInfo
import value.OrganizerViewConfigs
import value.SchedulingSpan

object StoringDataUtils {
    
    /**
     * The whole query result is held in memory before chunking, and each chunk is decoded and
     * saved before the next one starts. Records whose decoding yields null are dropped, so they
     * are neither passed to processBeforeUpgrading nor rewritten.
     */
    suspend fun <T : Entity>migrateEntitiesToLatestSchema(
        model: EntityModel<T>,
        querySpec: QuerySpec,
        repositories: Repositories,
        processBeforeUpgrading: (suspend (List<EntityStoringData<T>>) -> Unit)? = null
    ) {
        val repository = repositories.forModel(model)
        val theStoringDataList = repository.queryStoringData(querySpec)

        loge { "MigrationUtils migrateEntitiesToLatestSchema: started for: ${model}, size: ${theStoringDataList.size}" }

        // Each chunk is decoded to entities in parallel, then saved back in the current schema
        theStoringDataList.splitToChunks(3000).forEach {

            val repository = repositories.forModel(model)
            val entities = coroutineScope {
                it.map { theStoringData ->
                    async {
                        val theEntity: T? = theStoringData.toEntity(repositories.localDatabase, repositories.shouldEncrypt)
                        // Each entity is paired with the record it came from so the callback can
                        // receive the pre-upgrade form after the nulls are filtered out.
                        theEntity?.let { theEntity to theStoringData }
                    }
                }.awaitAll().filterNotNull()
            }
            // This runs before the save, so the callback sees the old storing data while it is
            // still unchanged in the repository.
            processBeforeUpgrading?.invoke(entities.map { it.second })
            // Re-encoding through toStoringData is what applies the current schema.
            val storingDataList = entities.map { it.first.toStoringData() }
            repository.saveStoringDataToLocal(storingDataList, true)
        }

        loge { "MigrationUtils migrateEntitiesToLatestSchema: completed for $model" }
    }

    /**
     * A null column means no attachments and gives an empty list. Non-null JSON is parsed as a
     * list of AttachmentSerializable.
     */
    fun parseAttachments(json: String?): List<Attachment> {
        json ?: return listOf()
        return AttachmentSerializable.serializer().forList
            .parse(json)
            .map { it.toAttachment() }
    }

    /**
     * An empty list is stored as null, which parseAttachments reads back as an empty list.
     */
    fun stringifyAttachments(attachments: List<Attachment>): String? {
        if (attachments.isEmpty()) return null
        return AttachmentSerializable.serializer().stringifyList(attachments) {
            it.toSerializable()
        }
    }

    /**
     * A null json (what stringifyAutoAddExclusions writes for none) gives an empty list.
     */
    fun parseAutoAddExclusions(json: String?): List<Item<Organizer>> {
        return ItemSerializable.serializer().parseList(json) {
            it.toItem()
        }
    }

    /**
     * A null column means no view configs were saved.
     */
    fun parseOrganizerViewConfigs(json: String?): OrganizerViewConfigs? {
        json ?: return null
        return OrganizerViewConfigsSerializable.serializer().parse(json).toOrganizerViewConfigs()
    }

    /**
     * An empty list is stored as null, matching the null handling in parseAutoAddExclusions.
     */
    fun stringifyAutoAddExclusions(autoAddExclusions: List<Item<Organizer>>): String? {
        if (autoAddExclusions.isEmpty()) return null

        return ItemSerializable.serializer().stringifyList(autoAddExclusions) {
            it.toSerializable()
        }
    }
    /**
     * With fromKPIInfos true, the JSON holds plain KPI infos, and each one is wrapped as
     * CompletableItemKPIInfo.KPI. Otherwise it holds the CompletableItemKPIInfo storing form
     * directly. Null JSON gives an empty list in both branches.
     */
    fun parseNodeKPIInfos(json: String?, fromKPIInfos: Boolean): List<CompletableItemKPIInfo> {
        return if (fromKPIInfos) {
            (json?.let { theJson ->
                KPIInfoSerializable.serializer().parseList(theJson) { it.toKPIInfo() }
            }
                    ?: emptyList()).map { CompletableItemKPIInfo.KPI(it) }
        } else {
            json?.let { theJson ->
                CompletableItemKPIInfoStoringDataSerializable.serializer().parseList(theJson) { it.toCompletableItemKPIInfo() }
            }
        } ?: emptyList()
    }

    /**
     * This follows the same two formats as parseNodeKPIInfos. A plain KPI snapshot becomes a
     * CompletableItemKPISnapshot whose info is wrapped as KPI and whose completion is kept.
     */
    fun parseNodeKPISnapshots(json: String?, fromKPISnapshots: Boolean): List<CompletableItemKPISnapshot> {
        return if (fromKPISnapshots) {
            (json?.let { theJson ->
                KPISnapshotSerializable.serializer().parseList(theJson) { it.toKPISnapshot() }
            }
                    ?: emptyList()).map {
                it.run {
                    CompletableItemKPISnapshot(
                        info = CompletableItemKPIInfo.KPI(info),
                        completion = completion
                    )
                }
            }
        } else {
            json?.let { theJson ->
                CompletableItemKPISnapshotSerializable.serializer().parseList(theJson) { it.toCompletableItemKPISnapshot() }
            }
        } ?: emptyList()
    }

    /**
     * A null column gives no scheduling span.
     */
    fun schedulingSpan(json: String?): SchedulingSpan? {
        json ?: return null
        return SchedulingSpanSerializable.serializer().parse(json).toSchedulingSpan()
    }

    /**
     * For example, [JIFile item a, Video item v] becomes [a, Item(idForMigratingVideo(v.id),
     * JIFileModel)]. JIFile items pass through by an unchecked cast, and any other model throws
     * IllegalStateException.
     */
    fun photoAndVideoItemsToJIFileItems(medias: List<Item<Entity>>): List<Item<JIFile>> {
        return medias.map {
            when (it.model) {
                JIFileModel -> {
                    it as Item<JIFile>
                }
                VideoModel -> {
                    JIFileFactory.idForMigratingVideo(videoId = it.id).toItem(JIFileModel)
                }
                else -> throw IllegalStateException()
            }
        }
    }

    /**
     * This is the single-id form of photoAndVideoItemsToJIFileItems, but an unsupported model
     * throws IllegalArgumentException instead.
     */
    fun mediaEntityToJIFileId(media: Item<Entity>): String {
        return when (media.model) {
            JIFileModel -> media.id
            VideoModel -> JIFileFactory.idForMigratingVideo(videoId = media.id)
            else -> throw IllegalArgumentException()
        }
    }
}
