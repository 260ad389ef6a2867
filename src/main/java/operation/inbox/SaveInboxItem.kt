/*
 * Saves an inbox item. Its container relationships are updated first, then the item is stored, and
 * the result reports the saved entity.
 */
package operation.inbox

import entity.InboxItem
import operation.UpdateEntityResult
import operation.relationship.UpdateRelationshipsOfContainer
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveInboxItem(val inboxItem: InboxItem, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        UpdateRelationshipsOfContainer(inboxItem, repositories).run()
        repositories.inboxItems.save(inboxItem)
        return UpdateEntityResult.entities(inboxItem)
    }
}
