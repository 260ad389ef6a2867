/*
 * Deletes an organizer and what hangs off it: its relationships when it contains media, its
 * embeddings, its private labels, its own record and its search index entry. If the item is no
 * longer found in repositories, nothing is touched and null is returned.
 */
package operation.entity

import data.repository.QuerySpec
import entity.ContainMedia
import entity.Label
import entity.Organizer
import entity.support.Item
import entity.toItem
import operation.UpdateEntityResult
import operation.embedding.DeleteEmbeddingsOfParent
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.search.DeleteEntityIndex
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation
import ui.ArchiveFilter
import utils.NonEmptyList

class DeleteOrganizer(
        item: Item<out Organizer>,
        val repositories: Repositories): Operation {

    /**
     * Unchecked cast that drops the out projection so the item fits operations typed on
     * Item<Organizer>.
     */
    val item = item as Item<Organizer>

    suspend fun run(): UpdateEntityResult? {
        repositories.getItem(this.item)?.let { organizer ->
            if (organizer is ContainMedia) {
                DeleteRelationshipsOfDeletingEntity(
                        entity = organizer.toItem(),
                        repositories = repositories
                ).run()
            }
            DeleteEmbeddingsOfParent(item, repositories).run()
            // Deletes each private label of this organizer, archived or not, because
            // ArchiveFilter.All is used.
            repositories.labels.queryCast<Label.Private>(
                    QuerySpec.privateLabelsOfParent(NonEmptyList.of(item), ArchiveFilter.All)
            ).forEach { label ->
                repositories.labels.delete(label.id)
            }
            // The item's model picks which repository removes the record.
            repositories.forModel(item.model).delete(item.id)
            DeleteEntityIndex(item, repositories).run()
            return UpdateEntityResult(item)
        } ?: run {
            return null
        }
    }
}
