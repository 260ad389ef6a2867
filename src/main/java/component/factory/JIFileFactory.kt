/*
 * Creates JIFile entities by copying every JIFileData field by position, and applies edits by
 * converting the entity to data, mutating it and rebuilding with the same id.
 */
package component.factory

import entity.EntityMetaData
import entity.JIFile
import entity.entityData.JIFileData
import entity.entityData.toData
import entity.support.EntityData

import org.welvitra.diary.core.data.repository.IdGenerator

object JIFileFactory: EntityFactory<JIFile> {

    override fun fromData(data: EntityData<out JIFile>, id: String?, encryption: Boolean): JIFile {
        data as JIFileData
        // Without an id, a new one comes from IdGenerator. update always passes the existing id,
        // so an edited file keeps its identity.
        val theId = id ?: IdGenerator.newId()
        return JIFile(
                theId,
                EntityMetaData.updateOrNew(encryption, data.dateCreated),
                data.title,
                data.swatch,
                data.order,
                data.organizers,
                data.archived,
                data.data,
                data.thumbnail,
                data.fileManagerInfo
        )
    }

    override fun update(entity: JIFile, encryption: Boolean, update: (data: EntityData<out JIFile>) -> Unit): JIFile {
        return entity.toData().apply {
            update(this)
        }.let {
            fromData(it, entity.id, encryption)
        }
    }

    fun idForMigratingVideo(videoId: String): String {
        // Appends a fixed suffix to the video id, so the same video id always yields the same file
        // id.
        return "${videoId}_mg_22"
    }
}
