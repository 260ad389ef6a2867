/*
 * Brings stored notes below schema 5 up to schema 5. run loads every such note, cuts the list into
 * chunks of 3000, converts the notes of each chunk concurrently with toSchema5 and saves each
 * chunk in one call, with all chunks running in parallel. toSchema5 loads the files attached to a
 * note, rebuilds a single-item body into text and media items, and adds to topMedias the attached
 * files that the new body does not use.
 */
package component.sync.migration

import data.storingEntity.JIFileStoringData
import data.storingEntity.NoteStoringData
import entity.entityData.BodyItem
import entity.entityData.allMedias
import entity.support.toItem
import entity.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.operation.Operation
import serializable.toSerializable

class MigrateNotes(val repositories: Repositories) : Operation {


    suspend fun run() {
        val notes = repositories.notes
        val storingDatas = notes.queryStoringDataDeprecated(
            QueryBuilder.schemaLessThan(5)
        )
        coroutineScope {
            // For example, 7000 notes give chunks of 3000, 3000 and 1000, so saveStoringData is
            // called three times.
            storingDatas
                .chunked(3000)
                .map { chunk ->
                    async {
                        // The inner scope waits until every note in the chunk is converted, so the
                        // chunk is saved only once it is complete.
                        val migrated = coroutineScope {
                            chunk.map { async { toSchema5(it as NoteStoringData) } }.awaitAll()
                        }
                        repositories.notes.saveStoringData(migrated)
                    }
                }
                .awaitAll()
        }
    }

    internal suspend fun toSchema5(data: NoteStoringData): NoteStoringData {
        // Notes already at schema 5 or above are returned unchanged.
        return if (data.metaData.schema < 5) {
            // Finds the files whose container field equals this note's serialized item.
            val photos = repositories.jiFiles.queryStoringDataDeprecated(
                OldQuerySpec(null, mapOf("container" to data.toItem().toSerializable().stringify()))
            ) as List<JIFileStoringData>
            // A single-item body holds the old plain-text format: split it back into text and photo groups
            val body = if (data.body.size != 1) {
                // Bodies with zero or several items are kept as they are; only the schema and
                // topMedias change.
                loge { "UpdateSchemaForItem note to7: only set schema, note: ${data.id}, photos: $photos" }
                data.body
            } else data.body.asPlainTextForMigration().splitToElements("/**/").map {
                if (it.startsWith("photosGroup:")) {
                    // For example, "photosGroup:2" gives group 2 and a Medias item with id "2"
                    // that holds the ids of the photos in group 2; a suffix that is not a number
                    // makes toInt throw.
                    val groupNumber = it.substringAfter("photosGroup:").toInt()
                    BodyItem.Medias(groupNumber.toString(), photos.filter { it.group == groupNumber }.map { it.id })
                } else BodyItem.Text.Plain(IdGenerator.newId(), it)
            }
            // topMedias gains the attached photos that no body item references, and duplicates are
            // removed.
            data.copy(
                metaData = data.metaData.updateSchema(5, repositories.shouldEncrypt),
                topMedias = (data.topMedias + (photos.map { it.toItem() } - body.allMedias().map { it.toItem(JIFileModel) })).distinct(),
                body = body
            )
        } else data
    }
}
