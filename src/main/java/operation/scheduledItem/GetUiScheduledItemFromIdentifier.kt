package operation.scheduledItem

import entity.support.ScheduledItemIdentifier
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * The item of [identifier] in its detailed UI form, or null when no item is found (dismissed
 * items included, as in GetScheduledItemFromIdentifier.run).
 */
class GetUiScheduledItemFromIdentifier(val identifier: ScheduledItemIdentifier, val repositories: Repositories) : Operation {
    suspend fun run(): UIScheduledItem? =
        GetScheduledItemFromIdentifier(identifier, repositories).run()?.toUIScheduledItem(repositories, true)
}
