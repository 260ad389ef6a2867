package operation.trash

import entity.Relationship

/**
 * Step: Related — collects Relationship rows touching the item on either side
 * (inbound and outbound).
 */
internal class RelationshipsForScheduledItem(
  private val data: CollectCascadeData,
) {
  /**
   * Uses the same both-sides collector as RelationshipsForTask.
   */
  suspend operator fun invoke(): List<Relationship> =
    data.collectRelationshipsBothSides(data.entity)
}
