/*
 * Deletes an inbox item by id and reports it as updated. It first loads the stored item and
 * removes the attached files that nothing else mentions. Only then does it delete the item record,
 * so the files are checked while the item still exists.
 */
package operation.inbox

import entity.InboxItem
import entity.support.toItem
import entity.toItem
import operation.UpdateEntityResult
import operation.media.DeleteAssetsContainer
import operation.relationship.GetMentionRelationshipsOfContent
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteInboxItem(val item: String, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        val existing = repositories.inboxItems.getItem(item)
        deleteObsoleteFiles(existing)
        repositories.inboxItems.delete(item)
        return UpdateEntityResult.items(item.toItem(InboxItemModel))
    }

    // Deletes the item's files that are not mentioned by any other container.
    private suspend fun deleteObsoleteFiles(existing: InboxItem?) {
        when (existing) {
            is InboxItem.File -> {
                existing.files.forEach {
                    val file = repositories.jiFiles.getItem(it)
                    // Files whose fileManagerInfo is set are never deleted here.
                    if (file != null && file.fileManagerInfo == null) {
                        val mentions = GetMentionRelationshipsOfContent(file.toItem(), repositories).run()
                        // Mentions from this inbox item are dropped, because it has not been
                        // deleted yet and would otherwise keep every file alive.
                        val mentionedBy = mentions.map { it.container }.filter { it.id != item}
                        if (mentionedBy.isEmpty()) {
                            DeleteAssetsContainer(file.toItem(), repositories).run()
                        }
                    }
                }
            }
            is InboxItem.Text, null -> Unit
        }
    }
}
