package operation.trash

import entity.Label

/** Step: Labels — collect the private labels of the entity. */
internal class PrivateLabelsForOrganizer(
  private val data: CollectCascadeData,
) {
  /**
   * Passes the shared data's own entity; the step keeps no other state.
   */
  suspend operator fun invoke(): List<Label> =
    data.collectPrivateLabels(data.entity)
}
