/*
 * Upgrades stored timeline records below schema 5 to schema 5. run fetches them, splits them into
 * chunks of 1000 and converts every record in a chunk concurrently with toSchema5, then saves each
 * chunk in one call. TimelineItem records only get their schema raised. Other records are matched
 * with files whose container is the record. A single-item body is re-split into text and
 * media-group items, and files the body does not reference are added to topMedias.
 */
package component.sync.migration

import data.storingEntity.JIFileStoringData
import data.storingEntity.TimelineRecordStoringData
import entity.entityData.BodyItem
import entity.entityData.allMedias
import entity.support.TimelineRecordType
import entity.toItem
import entity.support.toItem
import serializable.toSerializable
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.operation.Operation
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class MigrateEntries(val repositories: Repositories): Operation {
    suspend fun run() {
        loge { "MigrateEntries run: start ${dateTimeNow()}" }
        val timelineRecords = repositories.timelineRecords
        // toSchema5 still returns records already at schema 5 or above unchanged.
        val storingDatas = timelineRecords.queryStoringDataDeprecated(QueryBuilder.schemaLessThan(5))
        // migrate and save the records in chunks of 1000
        coroutineScope {
            // Chunks also run concurrently. For example, 2500 records give chunks of 1000, 1000
            // and 500.
            storingDatas.chunked(1000).map { chunk ->
                async {
                    val migrated = coroutineScope {
                        chunk.map { timelineRecordStoringData ->
                            async { toSchema5(timelineRecordStoringData as TimelineRecordStoringData, repositories) }
                        }.awaitAll()
                    }
                    repositories.timelineRecords.saveStoringData(migrated)
                }
            }.awaitAll()
        }

        loge { "MigrateEntries run: completed ${dateTimeNow()}" }
    }

    suspend fun toSchema5(data: TimelineRecordStoringData, repositories: Repositories): TimelineRecordStoringData {
        if (data.metaData.schema >= 5) return data
        if (data.type is TimelineRecordType.TimelineItem) return data.copy(metaData = data.metaData.updateSchema(5, repositories.shouldEncrypt))
        val jiFiles = repositories.jiFiles
        val twoPhotosGroupSplitPattern = "/**/"
        val files = jiFiles.queryStoringDataDeprecated(OldQuerySpec(
                equalsTo = mapOf(
                        "container" to data.toItem().toSerializable().stringify()
                )
        )) as List<JIFileStoringData>
        // Only a single-item body is re-split; bodies with several items are kept as they are.
        val body = if (data.body.size == 1) {
            data.body.asPlainTextForMigration().splitToElements(twoPhotosGroupSplitPattern).map {
                if (it.startsWith("photosGroup:")) {
                    // A suffix that is not an integer makes toInt throw, and the exception
                    // propagates out of run.
                    val group = it.substringAfter("photosGroup:").toInt()
                    BodyItem.Medias(
                            id = group.toString(),
                            medias = files.filter { it.group == group }.map { it.id })
                } else BodyItem.Text.Plain(IdGenerator.newId(), it)
            }
        } else {
            data.body
        }

        // For example, files A, B and C with only B in the body add A and C to topMedias, after
        // removing duplicates.
        return data.copy(metaData = data.metaData.updateSchema(5, repositories.shouldEncrypt),
                topMedias = (data.topMedias + (files.map { it.toItem() } - body.allMedias().map { it.toItem(JIFileModel) })).distinct(),
                body = body
        )
    }
}
