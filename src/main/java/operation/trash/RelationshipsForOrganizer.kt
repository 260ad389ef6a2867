package operation.trash

import entity.Relationship

/** Step: Relationships — collect relationships on the Organizer. */
internal class RelationshipsForOrganizer(
  private val data: CollectCascadeData,
) {
  /**
   * Uses the Organizer collector, not the both-sides one that tasks use.
   */
  suspend operator fun invoke(): List<Relationship> =
    data.collectOrganizerRelationships(data.entity)
}
