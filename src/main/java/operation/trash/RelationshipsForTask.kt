package operation.trash

import entity.Relationship

/** Step: Relationships — collect relationships on both sides of this Task. */
internal class RelationshipsForTask(
  private val data: CollectCascadeData,
) {
  /**
   * Same both-sides collector as the ScheduledItem relationships step.
   */
  suspend operator fun invoke(): List<Relationship> =
    data.collectRelationshipsBothSides(data.entity)
}
