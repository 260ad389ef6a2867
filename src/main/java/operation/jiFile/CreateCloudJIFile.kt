/*
 * Creates a cloud-backed file record and stores it, returning the new id. The id and the next file
 * order are fetched before the entity is built, then SaveJIFile persists it.
 */
package operation.jiFile

import entity.JIFile
import entity.Organizer
import entity.entityData.JIFileData
import entity.support.FileData
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getNewJIFileOrder
import org.welvitra.diary.core.data.repository.IdGenerator
import value.FileManagerInfo

data class CreateCloudJIFile(
        val fileName: String,
        val cloud: FileData.Cloud,
        val organizers: List<Item<Organizer>> = listOf(),
        val fileManagerInfo: FileManagerInfo? = null,
        val repositories: Repositories
) {
    suspend fun run(): String {
        val jiFileId = IdGenerator.newId()
        val order = repositories.getNewJIFileOrder()
        val jiFile: JIFile =
                JIFileData.newCloudFile(fileName, cloud, order, organizers, fileManagerInfo).toEntity(jiFileId, repositories)
        SaveJIFile(jiFile, repositories).run()
        // The id generated before saving is what the caller gets back; the save's own result is
        // not used.
        return jiFileId
    }
}
