/*
 * Deletes a file entity along with the mention relationships that refer to it and its index entry.
 * An unknown id returns an empty result and touches nothing. Otherwise the mentions are removed
 * first, then the index entry, then the file itself. The deleted file is reported as the changed
 * item.
 */
package operation.jiFile

import data.repository.QuerySpec
import entity.Relationship
import entity.support.toItem
import entity.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.deleteIndex
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import operation.UpdateEntityResult

class DeleteJIFile(
        val id: String,
        val repositories: Repositories
        ): Operation {
    suspend fun run(): UpdateEntityResult {
        val jiFile = repositories.jiFiles.getItem(id)?:return UpdateEntityResult.empty()
        val mentionRelationships: List<Relationship.Mention> = repositories.relationships.queryCast(QuerySpec.mentionRelationshipsOfContent(id.toItem(JIFileModel)))
        mentionRelationships.forEach { repositories.relationships.delete(it.id) }
        // The log lists every removed relationship, one per line.
        loge { "DeleteJIFile run: deleted relationships (${mentionRelationships.size}): ${mentionRelationships.joinToString("\n")}" }

        repositories.deleteIndex(jiFile)
        repositories.jiFiles.delete(jiFile.id)
        return UpdateEntityResult.items(jiFile.toItem())
    }
}
