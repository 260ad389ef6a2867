/*
 * Builds InboxItem entities from InboxItemData, making a Text or File item by the data's item
 * type. update turns an item back into data, applies the caller's lambda and rebuilds it through
 * fromData under the same id.
 */
package component.factory

import entity.EntityMetaData
import entity.InboxItem
import entity.entityData.InboxItemData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.isBlank
import org.welvitra.diary.core.data.repository.IdGenerator
import value.InboxItemType

object InboxItemFactory: EntityFactory<InboxItem> {
    override fun fromData(data: EntityData<out InboxItem>, id: String?, encryption: Boolean): InboxItem {
        // The cast throws if the data is not InboxItemData.
        val inboxData = data as InboxItemData
        return when(inboxData.type) {
            InboxItemType.Text -> {
                // A blank note is stored as null, and a Text item needs non-null text, or !!
                // throws.
                InboxItem.Text(
                    id = id ?: IdGenerator.newId(),
                    metaData = EntityMetaData.updateOrNew(encryption, inboxData.dateCreated),
                    organizers = inboxData.organizers,
                    archived = inboxData.archived,
                    note = if (!inboxData.note.isBlank()) inboxData.note else null,
                    date = inboxData.date,
                    timeOfDay = inboxData.timeOfDay,
                    text = inboxData.text!!
                )
            }
            InboxItemType.File -> {
                // A File item needs a non-null files value, or !! throws.
                InboxItem.File(
                    id = id ?: IdGenerator.newId(),
                    metaData = EntityMetaData.updateOrNew(encryption, inboxData.dateCreated),
                    organizers = inboxData.organizers,
                    archived = inboxData.archived,
                    note = if (!inboxData.note.isBlank()) inboxData.note else null,
                    date = inboxData.date,
                    timeOfDay = inboxData.timeOfDay,
                    files = inboxData.files!!
                )
            }
        }
    }

    /**
     * Passing entity.id keeps the item's identity, since fromData makes a new id only when id is
     * null.
     */
    override fun update(entity: InboxItem, encryption: Boolean, update: EntityData<out InboxItem>.() -> Unit): InboxItem {
        val data = entity.toData()
        data.update()
        return fromData(data, entity.id, encryption)
    }
}
